/*
 * Click handler for help tab 5: selects tab 5, which highlights it and empties the content, then
 * sends empty message 4 via appControlHandler.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpTab5Listener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        helpPanel.selectTab(5);
        helpPanel.game.appControlHandler.sendEmptyMessage(4);
        super.clicked(event, x, y);
    }

    HelpTab5Listener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
