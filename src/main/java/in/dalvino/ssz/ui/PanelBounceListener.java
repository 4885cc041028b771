/*
 * On a click on a SettingsPanel, pops its popup to 1.2x over 0.2 s and back to 1.0x over 0.1 s.
 * Because the popup starts at scale zero, this opens it, and it also redraws the toggles from
 * Settings.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelBounceListener extends ClickListener
{
    final SettingsPanel panel;
    
    PanelBounceListener(final SettingsPanel panel) {
        this.panel = panel;
    }
    
    public final void clicked(final InputEvent event, final float x, final float y) {
        this.panel.panel.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.1f)));
        this.panel.refreshToggles();
        super.clicked(event, x, y);
    }
}
