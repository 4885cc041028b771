/*
 * Each click inverts Settings.autoReady, swaps the switch image to match and stores the new value
 * under the "autoReady" preference.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.g.StarEffects;
import in.dalvino.ssz.g.Settings;

final class AutoReadyToggle extends ClickListener
{
	final SettingsPanel settingsPanel;
	AutoReadyToggle(SettingsPanel panel)
	{
		this.settingsPanel = panel;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		// The image is picked from the old value, so true shows "off", which is the state about to
		// be set.
		settingsPanel.autoReadyToggle.setDrawable(StarEffects.toDrawable(Settings.autoReady ? 
				this.settingsPanel.atlas.findRegion("off") : this.settingsPanel.atlas.findRegion("on")));
		boolean autoReady=!Settings.autoReady;
		this.settingsPanel.preferences.putBoolean("autoReady", autoReady);
		Settings.autoReady=autoReady;
		this.settingsPanel.preferences.flush();
		super.clicked(event, x, y);
	}
}
