/*
 * Applies the username dialog's text when its confirm button is clicked. The dialog always closes;
 * blank trimmed input is ignored, and more than 15 characters only triggers a message. Otherwise
 * the text is stored on the panel and shown in white in place of the placeholder. Unlike the
 * password, the name is kept exactly as typed.
 */
package in.dalvino.ssz.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.graphics.Color;

import in.dalvino.ssz.game.GameApp;

final class UsernameConfirmListener implements View.OnClickListener {

	final UsernameDialog runnable;
	private final Dialog dialog;
	private final EditText input;
	private final GameApp game;

	UsernameConfirmListener(UsernameDialog runnable, Dialog dialog,
			EditText input, GameApp game) {
		this.runnable = runnable;
		this.dialog = dialog;
		this.input = input;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		String text = input.getText().toString().trim();
		if (!text.equals("")) {
			if (text.length() > 15) {
				game.sendMessage("长度不能大于15");
			} else {
				runnable.listener.panel.username = text;
				runnable.listener.panel.usernameLabel.setText(text);
				runnable.listener.panel.usernameLabel.setColor(Color.WHITE);
			}
		}
	}

}
