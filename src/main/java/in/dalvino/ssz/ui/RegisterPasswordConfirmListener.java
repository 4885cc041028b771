/*
 * Confirm button of the registration password dialog. A blank entry only closes the dialog. An
 * entry under six characters after trimming raises a game message. Any longer entry is stored on
 * the panel reached through task.listener as Md5Util.md5 of the text, lowercased, and the panel's
 * label is masked and turned white.
 */
package in.dalvino.ssz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.graphics.Color;

import in.dalvino.ssz.g.Md5Util;
import in.dalvino.ssz.game.GameApp;

final class RegisterPasswordConfirmListener implements View.OnClickListener {
	final PasswordDialogTask task;
	private final Dialog dialog;
	private final EditText input;
	private final GameApp game;

	RegisterPasswordConfirmListener(final PasswordDialogTask task,
			final Dialog dialog,
			final EditText input,
			final GameApp game) {
		this.task = task;
		this.dialog = dialog;
		this.input = input;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		// The dialog closes on every press before the text is checked, so a rejected entry needs
		// the dialog opened again.
		dialog.dismiss();
		String text = input.getText().toString().trim();

		if (text.equals("")) {
			dialog.dismiss();
		} else {
			if (text.length() < 6) {
				game.sendMessage("密码长度必须大于等于6");
			} else {
				task.listener.panel.password = Md5Util.md5(text).toLowerCase();
				task.listener.panel.passwordLabel.setText("******");
				task.listener.panel.passwordLabel.setColor(Color.WHITE);
			}
		}
	}
}
