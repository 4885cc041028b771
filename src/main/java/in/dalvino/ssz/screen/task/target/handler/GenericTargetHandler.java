/*
 * Turns a task's target and a current count into the row's progress, label and state. It then
 * files the item in the manager's open or claimed list.
 */
package in.dalvino.ssz.screen.task.target.handler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A target {value} reached when the count under a key of the task store gets to value. Claimed
 * tasks go to manager.claimedTasks, the others to manager.openTasks.
 */
public final class GenericTargetHandler {
    final TaskManager manager;

    public GenericTargetHandler(final TaskManager manager) {
        this.manager = manager;
    }

    public final void handle(final JSONObject data, final TaskItem item, final String key) throws JSONException {
        show(data, item, TaskManager.dataSource.getCount(key));
    }

    final void show(final JSONObject data, final TaskItem item, final int count) throws JSONException {
        final int value = data.getInt("value");
        // Counts above the target are capped: value 10 and count 13 give 10/10, progress 1 and, if
        // the task is unclaimed, state 2.
        final int reached = Math.min(count, value);
        // A target of 0 or less counts as full progress, which also avoids dividing by zero.
        item.progress = value <= 0 ? 1.0f : (float) reached / value;
        item.progressCell.setWidget(new Label("完成度 " + reached + "/" + value, new Label.LabelStyle(manager.font, Color.WHITE)));
        item.listener = manager.listener;
        item.manager = manager;
        // A stored claim wins over the count. Every call appends to a list, so each item must go
        // through here only once.
        if (TaskManager.dataSource.isTaskDone(item.id)) {
            item.state = 3;
            manager.claimedTasks.add(item);
        } else {
            item.state = reached >= value ? 2 : 1;
            manager.openTasks.add(item);
        }
    }
}
