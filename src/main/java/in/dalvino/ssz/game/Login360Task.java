/*
 * Starts the external "LOGIN_360" login flow on the game's activity, with Login360Listener
 * receiving the result.
 */
package in.dalvino.ssz.game;

import in.dalvino.teppanyaki.login.LoginMain;

final class Login360Task implements Runnable {

	final GameApp game;

	Login360Task(GameApp ga) {
		game = ga;
	}

	@Override
	public final void run() {
		LoginMain.DoLogin(game.activity, "LOGIN_360", true,
				new Login360Listener(this));
	}

}
