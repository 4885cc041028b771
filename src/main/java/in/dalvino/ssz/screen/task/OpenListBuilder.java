/*
 * Runnable that empties openList.content and fills it with a new Table holding the buildRow output
 * for each task from getOpenTasks. It keeps at least 310 of height for the 310-high scroll view.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import in.dalvino.ssz.screen.task.ui.TaskItem;

import java.util.List;

/**
 * Rebuilds the first tab from scratch: one 100-pixel row per task, with state 2 items first as
 * ordered by getOpenTasks.
 */
final class OpenListBuilder implements Runnable {
    final TaskScreen screen;

    OpenListBuilder(final TaskScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Without the clear, each rerun would add another table over the old one.
        this.screen.openList.content.clear();
        final List<TaskItem> openTasks = this.screen.taskManager.getOpenTasks();
        // The height is 100 per task, so 5 tasks give 500.
        this.screen.openList.content.setSize(710.0f, openTasks.size() * 100);
        final Table actor = new Table();
        actor.setSize(701.0f, openTasks.size() * 100);
        // Under four tasks, the content is padded to 310 and the table is raised to the top. For
        // example, 2 tasks give a table 200 high at y = 110.
        if (this.screen.openList.content.getHeight() < 310.0f) {
            this.screen.openList.content.setHeight(310.0f);
            actor.setY(310.0f - actor.getHeight());
        }
        actor.debug();
        // Rows touch with no gap, so row i starts 100 * i below the table's top.
        actor.defaults().pad(0.0f).space(0.0f);
        for (int size = openTasks.size(), i = 0; i < size; ++i) {
            // buildRow returns the item's one reused Table, so adding it here takes it out of any
            // earlier parent table.
            actor.add(openTasks.get(i).buildRow()).width(710.0f).height(100.0f);
            actor.row();
        }
        this.screen.openList.content.addActor(actor);
    }
}
