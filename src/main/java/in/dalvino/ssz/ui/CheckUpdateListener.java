/*
 * Click handler for the help panel's check-update button: sends empty message 2 through the game's
 * appControlHandler, then lets ClickListener finish its own click handling.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CheckUpdateListener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        helpPanel.game.appControlHandler.sendEmptyMessage(2);
        super.clicked(event, x, y);
    }

    CheckUpdateListener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
