/*
 * Click handler for help tab 0: calls selectTab(0), which highlights that tab and shows its cached
 * or fetched text.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpTab0Listener extends ClickListener {
    final HelpPanel helpPanel;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        helpPanel.selectTab(0);
        super.clicked(event, x, y);
    }

    HelpTab0Listener(HelpPanel panel) {
        super();
        helpPanel = panel;
    }
}
