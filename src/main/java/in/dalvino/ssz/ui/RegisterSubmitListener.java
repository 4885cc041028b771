/*
 * Validates the registration fields when the register button is released and, if they pass, shows
 * the loading panel and sends the register request over game.socket. Every branch ends with
 * super.touchUp so ClickListener's pressed state is reset.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.game.GameApp;

final class RegisterSubmitListener extends ClickListener {
	final RegisterPanel panel;
	private final GameApp game;
	private final LoadingPanel loadingPanel;

	RegisterSubmitListener(final RegisterPanel panel, final GameApp game, final LoadingPanel loadingPanel) {
		this.panel = panel;
		this.game = game;
		this.loadingPanel = loadingPanel;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (panel.username.equals("用户名") || panel.password.equals("密码") || panel.username.equals("") || panel.password.equals("") || panel.confirmPassword.equals("") || panel.confirmPassword.equals("确认密码")) {
			game.sendMessage("请输入用户名或密码");
			super.touchUp(event, x, y, pointer, button);
		} else if (!panel.password.equals(panel.confirmPassword)) {
			game.sendMessage("两次密码输入不一致");
			super.touchUp(event, x, y, pointer, button);
		} else {
			loadingPanel.showMessage("正在注册中...");
			loadingPanel.show();

			// register request: [20, username, password hash, game id]
			String name = panel.username.replace("\\", "\\\\").replace("\"", "\\\"");
			game.socket.emit("[20,\"" + name + "\",\"" + panel.password + "\",\"ssz\"]");

			super.touchUp(event, x, y, pointer, button);
		}
	}
}
