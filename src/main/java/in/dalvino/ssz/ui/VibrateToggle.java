package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.common.DrawableUtil;
import in.dalvino.ssz.common.GameSettings;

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

		// The image is picked from the value before the flip, so "off" shows while vibration is
		// being turned off.
		settingsPanel.vibrationToggle.setDrawable(DrawableUtil.fromRegion(GameSettings.vibrateEnabled ? 
				this.settingsPanel.atlas.findRegion("off") : this.settingsPanel.atlas.findRegion("on")));
		boolean v=GameSettings.vibrateEnabled?false:true;
		// Stored under the same name as the field, then flushed so the choice is written out
		// immediately.
		this.settingsPanel.preferences.putBoolean("vibrateEnabled", v);
		GameSettings.vibrateEnabled=v;
		this.settingsPanel.preferences.flush();
		super.clicked(event, x, y);
	}
}
