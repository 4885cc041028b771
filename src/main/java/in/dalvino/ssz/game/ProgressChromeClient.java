/*
 * Reports completed page loads to the activity's handler as message 1, which pairs with the
 * message 0 that PageLoadThread sends when a load starts.
 */
package in.dalvino.ssz.game;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	ProgressChromeClient(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		if (100 == newProgress)
			activity.handler.sendEmptyMessage(1);
		super.onProgressChanged(view, newProgress);
	}
}
