/*
 * Click handler for help tab 1: calls selectTab(1), which highlights that tab and shows its cached
 * or fetched text.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpTab1Listener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        helpPanel.selectTab(1);
        super.clicked(event, x, y);
    }

    HelpTab1Listener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
