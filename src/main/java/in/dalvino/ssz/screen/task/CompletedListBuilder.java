package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import in.dalvino.ssz.screen.task.ui.TaskItem;

import java.util.List;

/**
 * Rebuilds the first tab from scratch: one 100-pixel row per task, with state 2 items first as
 * ordered by getCompletedTasks.
 */
final class CompletedListBuilder implements Runnable {
    final TaskScreen screen;

    CompletedListBuilder(final TaskScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.completedList.content.clear();
        final List<TaskItem> completedTasks = this.screen.taskManager.getCompletedTasks();
        // The height is 100 per task, so 5 tasks give 500.
        this.screen.completedList.content.setSize(710.0f, completedTasks.size() * 100);
        final Table actor = new Table();
        actor.setSize(701.0f, completedTasks.size() * 100);
        // Under four tasks, the content is padded to 310 and the table is raised to the top. For
        // example, 2 tasks give a table 200 high at y = 110.
        if (this.screen.completedList.content.getHeight() < 310.0f) {
            this.screen.completedList.content.setHeight(310.0f);
            actor.setY(310.0f - actor.getHeight());
        }
        actor.debug();
        actor.defaults().pad(0.0f).space(0.0f);
        for (int size = completedTasks.size(), i = 0; i < size; ++i) {
            actor.add(completedTasks.get(i).buildRow()).width(710.0f).height(100.0f);
            actor.row();
        }
        this.screen.completedList.content.addActor(actor);
    }
}
