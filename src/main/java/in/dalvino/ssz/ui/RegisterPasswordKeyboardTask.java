/*
 * TimerTask that, when it runs, asks the activity's InputMethodManager to show the soft keyboard
 * for the password dialog's EditText. Flag 0 requests it without the implicit or forced options.
 */
package in.dalvino.ssz.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

import in.dalvino.ssz.game.GameApp;

final class RegisterPasswordKeyboardTask extends TimerTask {
	final PasswordDialogTask task;
	private final GameApp game;
	private final EditText input;

	RegisterPasswordKeyboardTask(final PasswordDialogTask task, final GameApp game, final EditText input) {
		this.task = task;
		this.game = game;
		this.input = input;
	}

	@Override
	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) 
				game.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(input, 0);
	}
}
