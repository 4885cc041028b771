/*
 * On each click, copies the auto-ready checkbox state into the global Settings flag. When the box
 * is checked it also emits "[2]" on the game socket, while unchecking sends nothing. Both branches
 * log the new value.
 */
package in.dalvino.ssz.ui;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.g.Settings;

final class RememberClickListener extends ClickListener {

	final AutoReadyPanel listener;

	RememberClickListener(AutoReadyPanel listener) {
		this.listener = listener;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (listener.autoReadyBox.isChecked()) {
			Settings.autoReady = true;
			listener.game.socket.emit("[2]");
			Log.e("settingp", Boolean.toString(Settings.autoReady));
		} else {
			Settings.autoReady = false;
			Log.e("settingp", Boolean.toString(Settings.autoReady));
		}
		super.clicked(event, x, y);
	}
}
