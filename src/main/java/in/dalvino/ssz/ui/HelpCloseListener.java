/*
 * Back-button handler: sends empty message 44, removes the HelpPanel from its parent and only then
 * disposes its atlas and font, so nothing draws the panel after its textures are released.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpCloseListener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        helpPanel.game.appControlHandler.sendEmptyMessage(44);
        helpPanel.remove();
        helpPanel.dispose();
        super.clicked(event, x, y);
    }

    HelpCloseListener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
