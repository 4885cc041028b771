/*
 * Starts a Weibo login in bind mode. ShareManager's mode, user name and password are set from the
 * session first, and only then is GameApp.sdk.login called with "sinaweibo".
 */
package in.dalvino.ssz.ui;

import in.dalvino.ssz.social.share.ShareManager;
import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.g.Assets;

final class WeiboLoginTask implements Runnable {
	final WeiboLoginListener listener;

	WeiboLoginTask(WeiboLoginListener listener) {
		this.listener=listener;
	}

	@Override
	public final void run() {											
		ShareManager.loginMode="bind";
		ShareManager.userName=Assets.session.getName();
		ShareManager.password=Assets.session.getPassword();
		GameApp.sdk.login("sinaweibo");
	}
}
