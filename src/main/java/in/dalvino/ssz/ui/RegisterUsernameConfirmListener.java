/*
 * Confirm button of the registration username dialog. A blank trimmed entry just closes it. A
 * length under 6 or over 15 keeps the dialog open and raises a message, so 6 and 15 characters are
 * both accepted. Otherwise the text becomes the panel's username and label, and the dialog closes.
 */
package in.dalvino.ssz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import in.dalvino.ssz.game.GameApp;

final class RegisterUsernameConfirmListener implements View.OnClickListener {
	final UsernameDialogTask task;
	private final EditText input;
	private final Dialog dialog;
	private final GameApp game;

	RegisterUsernameConfirmListener(final UsernameDialogTask task, final EditText input, final Dialog dialog, final GameApp game) {
		this.task = task;
		this.input = input;
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		String text = input.getText().toString().trim();

		if (text.equals("")) {
			dialog.dismiss();
		} else {
			if (text.length() < 6 || text.length() > 15) {
				game.sendMessage("用户名长度必须大于6且小于15");
			} else {
				task.listener.panel.username = text;
				task.listener.panel.usernameLabel.setText(text);

				dialog.dismiss();
			}
		}
	}
}
