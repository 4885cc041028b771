package in.dalvino.ssz.game;

import in.dalvino.teppanyaki.login.LoginMain;

final class Login360Task implements Runnable {

	final GameApp activity;

	Login360Task(GameApp ga) {
		activity = ga;
	}

	/**
	 * The outcome of DoLogin goes to Login360Listener, not returned here.
	 */
	@Override
	public final void run() {
		LoginMain.DoLogin(activity.activity, "LOGIN_360", true,
				new Login360Listener(this));
	}

}
