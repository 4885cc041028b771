/*
 * Handles login and account-bind outcomes for the game. Failures send fixed Chinese notices
 * through game.sendMessage, a login success passes the names to game.loginScreen.login, and a bind
 * success stores the new account and starts a re-login over the socket.
 */
package in.dalvino.ssz.game;

import in.dalvino.ssz.social.share.LoginCallback;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.screen.task.TaskManager;

final class AccountBindCallback extends LoginCallback {

	final GameApp game;

	AccountBindCallback(GameApp ga) {
		game = ga;
	}

	@Override
	public final void onFailure() {
		game.sendMessage("登录失败");
	}

	@Override
	public final void onSuccess(String userName, String nickName) {
		game.loginScreen.login(userName, nickName);

	}

	@Override
	public final void onBindFailure() {
		game.sendMessage("绑定失败，您的帐号已绑定了其它账号！");
	}

	/**
	 * Saves the binding and new account and sets Settings.relogin before emitting "[29]";
	 * game.socket must be non-null.
	 */
	@Override
	public final void onBindSuccess(String userName, String nickName) {
		TaskManager.dataSource.incrementCount("c");
		// Records the current session's user id against the newly bound userName, before the saved
		// login is replaced a few lines below.
		CardNames.saveAccount(Assets.session.getUserId(), userName);
		game.sendMessage("绑定成功!" + "正在为您重新登录！请稍后...");
		Settings.relogin = true;
		CardNames.saveLogin(game.preferences, userName, nickName);
		game.socket.emit("[29]");
	}

}
