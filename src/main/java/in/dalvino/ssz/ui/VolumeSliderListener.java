/*
 * Applies the volume slider's position to the background music and saves it under "soundVolume" on
 * every drag event and on release.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Settings;

final class VolumeSliderListener extends ClickListener
{
	final SettingsPanel settingsPanel;
	VolumeSliderListener(SettingsPanel panel)
	{
		this.settingsPanel = panel;
	}
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) 
	{
		// A slider value of 50 becomes a volume of 0.5.
		Settings.volume = this.settingsPanel.volumeSlider.getValue() / 100f;
		Assets.bgMusic.setVolume(Settings.volume);
		this.settingsPanel.preferences.putFloat("soundVolume", Settings.volume);
		// Preferences are flushed on every drag event, not only when the drag ends.
		this.settingsPanel.preferences.flush();
		super.touchDragged(event, x, y, pointer);
	}
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		// A tap moves the knob without a drag, so the value is also taken on release.
		touchDragged(event, x, y, pointer);
		super.touchUp(event, x, y, pointer, button);
	}
}
