/*
 * Timer task scheduled 500 ms after the username dialog appears; it gets the input method service
 * from the activity and requests the soft keyboard for the dialog's text field.
 */
package in.dalvino.ssz.ui;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

import in.dalvino.ssz.game.GameApp;

final class UsernameKeyboardTask extends TimerTask {

	final UsernameDialog runnable;
	private final GameApp game;
	private final EditText input;

	UsernameKeyboardTask(UsernameDialog runnable, GameApp game,
			EditText input) {
		this.runnable = runnable;
		this.game = game;
		this.input = input;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) game.activity
				.getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.showSoftInput(input, 0);
	}
}
