/*
 * Checks the re-entered password when the dialog button is pressed and, on success, stores its
 * hash in the panel and masks the label.
 */
package in.dalvino.ssz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import in.dalvino.ssz.g.Md5Util;
import in.dalvino.ssz.game.GameApp;

final class ConfirmPasswordOkListener implements View.OnClickListener {
	final ConfirmPasswordDialogTask task;
	private final EditText input;
	private final Dialog dialog;
	private final GameApp game;

	ConfirmPasswordOkListener(final ConfirmPasswordDialogTask task, final EditText input, final Dialog dialog, final GameApp game) {
		this.task = task;
		this.input = input;
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		String text = input.getText().toString().trim();

		// Input of only spaces trims to empty and closes the dialog, leaving confirmPassword
		// unchanged.
		if (text.equals("")) {
			dialog.dismiss();
		} else {
			if (text.length() < 6) {
				game.sendMessage("密码长度必须大于等于6");
			} else {
				// The comparison uses the hashed, lower-cased text, so it matches only if
				// panel.password holds the first entry hashed the same way; a mismatch keeps the
				// dialog open.
				if (!Md5Util.md5(text).toLowerCase().equals(task.listener.panel.password)) {
					game.sendMessage("两次密码输入不一致");
				} else {
					task.listener.panel.confirmPassword = Md5Util.md5(text).toLowerCase();
					task.listener.panel.confirmPasswordLabel.setText("******");

					dialog.dismiss();
				}
			}
		}
	}
}
