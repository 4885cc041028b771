package in.dalvino.ssz.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

import in.dalvino.ssz.game.GameApp;

/**
 * TimerTask that, when it runs, asks the activity's InputMethodManager to show the soft keyboard
 * on the username dialog's EditText. Flag 0 requests it without the implicit or forced options.
 */
final class RegisterUsernameKeyboardTask extends TimerTask {
	final UsernameDialogTask task;
	private final GameApp game;
	private final EditText input;

	RegisterUsernameKeyboardTask(final UsernameDialogTask task,
			final GameApp game,
			final EditText input) {
		this.task = task;
		this.game = game;
		this.input = input;
	}

	@Override
	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) 
				game.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(this.input, 0);
	}
}
