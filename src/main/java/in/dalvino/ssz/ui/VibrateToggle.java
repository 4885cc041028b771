/*
 * Each click inverts Settings.vibrate, swaps the switch image to match and stores the new value
 * under the "vibrateEnabled" preference.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.g.StarEffects;
import in.dalvino.ssz.g.Settings;

final class VibrateToggle extends ClickListener
{
	final SettingsPanel settingsPanel;
	VibrateToggle(SettingsPanel panel)
	{
		this.settingsPanel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) 
	{

		// The image is picked from the old value, so true shows "off", which is the state about to
		// be set.
		settingsPanel.vibrationToggle.setDrawable(StarEffects.toDrawable(Settings.vibrate ? 
				this.settingsPanel.atlas.findRegion("off") : this.settingsPanel.atlas.findRegion("on")));
		boolean enabled=Settings.vibrate?false:true;
		this.settingsPanel.preferences.putBoolean("vibrateEnabled", enabled);
		Settings.vibrate=enabled;
		this.settingsPanel.preferences.flush();
		super.clicked(event, x, y);
	}
}
