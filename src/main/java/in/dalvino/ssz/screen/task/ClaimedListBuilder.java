/*
 * Runnable that discards everything in claimedList.content and rebuilds one Table of
 * TaskItem.buildRow rows. It sizes the content so the 310-high scroll view is always filled.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import in.dalvino.ssz.screen.task.ui.TaskItem;

import java.util.List;

/**
 * Rebuilds the second tab from getClaimedTasks(), in list order, with one 100-pixel row per task.
 */
final class ClaimedListBuilder implements Runnable {
    final TaskScreen screen;

    ClaimedListBuilder(final TaskScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Clearing first keeps repeated runs from stacking tables on top of each other.
        this.screen.claimedList.content.clear();
        final List<TaskItem> claimedTasks = this.screen.taskManager.getClaimedTasks();
        // The height is 100 per task, so 3 tasks give 300, which is below the 310 minimum.
        this.screen.claimedList.content.setSize(710.0f, claimedTasks.size() * 100);
        final Table actor = new Table();
        actor.setSize(701.0f, claimedTasks.size() * 100);
        // Short lists are padded to 310 and the table is raised to the top. For example, 1 task
        // sits at y = 210.
        if (this.screen.claimedList.content.getHeight() < 310.0f) {
            this.screen.claimedList.content.setHeight(310.0f);
            actor.setY(310.0f - actor.getHeight());
        }
        actor.debug();
        // Zero padding and spacing keep each row exactly 100 high, which matches the height set
        // above.
        actor.defaults().pad(0.0f).space(0.0f);
        for (int size = claimedTasks.size(), i = 0; i < size; ++i) {
            actor.add(claimedTasks.get(i).buildRow()).width(710.0f).height(100.0f);
            actor.row();
        }
        this.screen.claimedList.content.addActor(actor);
    }
}
