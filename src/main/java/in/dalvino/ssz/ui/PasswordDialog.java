/*
 * Runs on the app control handler and shows a non-cancelable Android dialog with one text field.
 * Its confirm button gets a listener holding the dialog and the field, which writes the result
 * back into the login panel through this object's listener reference. Because the dialog cannot be
 * cancelled, that button is the only way this code closes it. Half a second after it is shown, a
 * timer task asks the input method to open the keyboard.
 */
package in.dalvino.ssz.ui;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Timer;

import in.dalvino.ssz.R;
import in.dalvino.ssz.game.GameApp;

final class PasswordDialog implements Runnable {

	final PasswordClickListener listener;
	private final GameApp game;

	PasswordDialog(PasswordClickListener listener, GameApp game) {
		this.listener = listener;
		this.game = game;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(game.activity);
		LinearLayout view = (LinearLayout) game.activity.getLayoutInflater()
				.inflate(R.layout.inputpa, null);
		final EditText input = (EditText) view.findViewById(R.id.inputpa);
		// Keeps the keyboard from switching to a full-screen extract editor in landscape, so the
		// dialog stays visible while typing.
		input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		builder.setView(view);
		builder.setCancelable(false);
		// The confirm button is looked up in the same inflated view after show, so the listener is
		// attached to the button actually displayed.
		final AlertDialog dialog = builder.show();
		Button button = (Button) view.findViewById(R.id.editsure);
		button.setOnClickListener(new PasswordConfirmListener(this, dialog,
				input, game));
		// Open the soft keyboard once the dialog is shown
		Timer timer = new Timer();
		timer.schedule(new PasswordKeyboardTask(this, game, input), 500);
	}

}
