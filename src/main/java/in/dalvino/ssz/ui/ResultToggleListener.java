/*
 * Flips the checkResult setting each time the settings panel's toggle is clicked, updating its
 * image, the static Settings flag and the stored preference together.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.StarEffects;

final class ResultToggleListener extends ClickListener
{
    final SettingsPanel panel;
    
    ResultToggleListener(final SettingsPanel panel) {
        this.panel = panel;
    }
    
    public final void clicked(final InputEvent event, final float x, final float y) {
        // The image is chosen from the old value before the flip: "on" when it was off, "off" when
        // it was on.
        this.panel.resultToggle.setDrawable(StarEffects.toDrawable(Settings.checkResult ? this.panel.atlas.findRegion("off") : this.panel.atlas.findRegion("on")));
        final boolean checked = !Settings.checkResult;
        this.panel.preferences.putBoolean("checkResult", checked);
        Settings.checkResult = checked;
        // Flushing writes the new value out so it survives a restart; Settings already holds it
        // for the running game.
        this.panel.preferences.flush();
        super.clicked(event, x, y);
    }
}
