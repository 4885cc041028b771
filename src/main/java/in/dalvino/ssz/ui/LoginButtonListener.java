/*
 * Handles release of the login button: if either stored field is empty or still holds the panel's
 * initial placeholder, it shows a message and sends nothing; otherwise it shows the loading panel
 * and emits a login array on the game socket. After the password dialog the password field holds a
 * lowercase MD5 hex digest.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.game.GameApp;

final class LoginButtonListener extends ClickListener {

	final LoginPanel panel;
	private final GameApp game;
	private final LoadingPanel loading;

	LoginButtonListener(LoginPanel panel, GameApp game, LoadingPanel loading) {
		this.panel = panel;
		this.game = game;
		this.loading = loading;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (panel.username.equals("用户名") || panel.password.equals("密码")
				|| panel.username.equals("") || panel.password.equals("")) {
			game.sendMessage("请输入用户名或密码");
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		loading.showMessage("正在登录中...");
		loading.show();
		// Escape the user name so it cannot break out of the JSON string
		String name = panel.username.replace("\\", "\\\\").replace("\"",
				"\\\"");
		// The message is a JSON array of code 0, the escaped name, the password and a fixed
		// trailing tag, e.g. [0,"bob","<hash>","ssz"].
		game.socket.emit("[0," + "\"" + name + "\"" + ","
				+ "\"" + panel.password + "\"" + "," + "\"ssz\"]");
		super.touchUp(event, x, y, pointer, button);
	}
}
