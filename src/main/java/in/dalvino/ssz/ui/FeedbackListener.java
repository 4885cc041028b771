/*
 * Feedback tab click handler: records feedBack through TaskManager.dataSource.incrementCount, then
 * sends empty message 3 via appControlHandler. It skips selectTab, so the tab highlight and the
 * shown text stay unchanged.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.screen.task.TaskManager;

final class FeedbackListener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        TaskManager.dataSource.incrementCount("feedBack");
        helpPanel.game.appControlHandler.sendEmptyMessage(3);
        super.clicked(event, x, y);
    }

    FeedbackListener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
