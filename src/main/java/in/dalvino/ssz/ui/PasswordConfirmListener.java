/*
 * Applies the password dialog's text when its confirm button is clicked. The dialog always closes
 * first; blank input changes nothing, and input over 15 characters only shows a message. Otherwise
 * the panel stores the lowercase MD5 of the trimmed text and its label shows a mask.
 */
package in.dalvino.ssz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.graphics.Color;

import in.dalvino.ssz.g.Md5Util;
import in.dalvino.ssz.game.GameApp;

final class PasswordConfirmListener implements View.OnClickListener {

	final PasswordDialog task;
	private final Dialog dialog;
	private final EditText input;
	private final GameApp game;

	PasswordConfirmListener(PasswordDialog task, Dialog dialog,
			EditText input, GameApp game) {
		this.task = task;
		this.dialog = dialog;
		this.input = input;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// Trimming first means input of only spaces counts as blank and leaves the panel
		// unchanged.
		String text = input.getText().toString().trim();
		if (!text.equals("")) {
			// The limit applies to the trimmed text, e.g. 16 characters with surrounding spaces
			// removed is rejected.
			if (text.length() > 15) {
				game.sendMessage("长度不能大于15");
			} else {
				// Only the hashed password is kept; the label shows a mask
				task.listener.panel.password = Md5Util.md5(text)
						.toLowerCase();
				task.listener.panel.passwordLabel.setText("******");
				task.listener.panel.passwordLabel.setColor(Color.WHITE);
			}
		}
	}

}
