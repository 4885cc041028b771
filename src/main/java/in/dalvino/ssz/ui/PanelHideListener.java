/*
 * Hides the SettingsPanel popup by scaling it to zero over 0.2 s. The popup stays on the stage, so
 * PanelBounceListener can scale it back up.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelHideListener extends ClickListener
{
    final SettingsPanel panel;
    
    PanelHideListener(final SettingsPanel panel) {
        this.panel = panel;
    }
    
    public final void clicked(final InputEvent event, final float x, final float y) {
        this.panel.panel.addAction(Actions.scaleTo(0.0f, 0.0f, 0.2f));
        super.clicked(event, x, y);
    }
}
