/*
 * Receives the external login result. An error only prints its code to stderr, while a success
 * forwards data and stonecode to the game's login screen and then logs them.
 */
package in.dalvino.ssz.game;

import in.dalvino.teppanyaki.login.LoginEvent;

final class Login360Listener implements LoginEvent {

	final Login360Task loginTask;

	Login360Listener(Login360Task lt) {
		loginTask = lt;
	}

	@Override
	public final void loginError(String code) {

		System.err.println("登录失败:" + code);
	}

	@Override
	public final void loginSuccess(String data, String stonecode) {
		loginTask.game.loginScreen.login(data, stonecode);

		System.err.println("登录成功:" + data + ":" + stonecode);

	}

}
