/*
 * Builds the modal username dialog once RegisterUsernameClickListener posts it. The button gets a
 * RegisterUsernameConfirmListener holding this task, the field and the dialog, and a timer raises
 * the soft keyboard 500 ms later.
 */
package in.dalvino.ssz.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Timer;

import in.dalvino.ssz.R;
import in.dalvino.ssz.game.GameApp;

final class UsernameDialogTask implements Runnable {
	final RegisterUsernameClickListener listener;
	private final GameApp game;

	UsernameDialogTask(final RegisterUsernameClickListener listener, final GameApp game) {
		this.listener = listener;
		this.game = game;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(game.activity);

		LayoutInflater inflater = game.activity.getLayoutInflater();
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.alertdialogedittext, null);

		final EditText input = (EditText) view.findViewById(R.id.editText1);
		final Button confirmBtn = (Button) view.findViewById(R.id.customDialogButton);

		// No extract UI keeps the keyboard from switching to a full-screen text editor, so the
		// dialog stays visible while typing.
		input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		builder.setView(view);
		// Back and outside taps cannot close the dialog; closing depends on the confirm listener.
		builder.setCancelable(false);

		final AlertDialog dialog = builder.show();
		confirmBtn.setOnClickListener(new RegisterUsernameConfirmListener(this, input, dialog, game));

		// open the soft keyboard once the dialog is up
		Timer timer = new Timer();
		timer.schedule(new RegisterUsernameKeyboardTask(this, game, input), 500);
	}
}
