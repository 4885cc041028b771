/*
 * Sends message 0 to the activity's handler, then asks the WebView to load the URL.
 * ProgressChromeClient later sends message 1 when progress reaches 100.
 */
package in.dalvino.ssz.game;

import android.webkit.WebView;

final class PageLoadThread extends Thread {

	final WebViewActivity activity;

	private final WebView view;

	private final String url;

	PageLoadThread(WebViewActivity activity, WebView view, String url) {
		super();
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	public final void run() {
		activity.handler.sendEmptyMessage(0);
		view.loadUrl(url);
		super.run();
	}
}
