package in.dalvino.ssz.game;

import in.dalvino.ssz.g.ServerConfig;

final class EmbeddedPageLoadThread extends Thread {

	final GameApp activity;

	EmbeddedPageLoadThread(GameApp ga) {
		activity = ga;
	}

	/**
	 * Loads ServerConfig.suishenUrl into activity.webView, which must already be non-null.
	 */
	@Override
	public final void run() {
		activity.webView.loadUrl(ServerConfig.suishenUrl);
		super.run();

	}

}
