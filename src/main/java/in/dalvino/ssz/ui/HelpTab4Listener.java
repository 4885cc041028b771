/*
 * Click handler for help tab 4: calls selectTab(4), which highlights that tab and shows its
 * version text with the check-update button.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpTab4Listener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        helpPanel.selectTab(4);
        super.clicked(event, x, y);
    }

    HelpTab4Listener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
