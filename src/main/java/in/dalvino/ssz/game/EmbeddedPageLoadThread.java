/*
 * A Thread whose run loads the configured page into the game's WebView. The following super.run()
 * does nothing, because no Runnable was given to this Thread.
 */
package in.dalvino.ssz.game;

import in.dalvino.ssz.g.ServerConfig;

final class EmbeddedPageLoadThread extends Thread {

	final GameApp game;

	EmbeddedPageLoadThread(GameApp ga) {
		game = ga;
	}

	/**
	 * Loads ServerConfig.suishenUrl into game.webView, which must already be non-null.
	 */
	@Override
	public final void run() {
		game.webView.loadUrl(ServerConfig.suishenUrl);
		super.run();

	}

}
