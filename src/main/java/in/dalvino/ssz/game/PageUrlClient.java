/*
 * Sends every link a page follows back through WebViewActivity.loadUrl, so each navigation also
 * passes through PageLoadThread and its handler message.
 */
package in.dalvino.ssz.game;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageUrlClient extends WebViewClient {

	final WebViewActivity activity;

	PageUrlClient(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Returning true stops the WebView from loading the URL itself; loadUrl does it instead.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.loadUrl(view, url);
		return true;
	}
}
