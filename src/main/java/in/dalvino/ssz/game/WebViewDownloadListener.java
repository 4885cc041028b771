/*
 * Registered on a WebView as its DownloadListener. It ignores the user agent, content disposition,
 * MIME type and length, and starts an ACTION_VIEW intent for the URL from game.activity.
 */
package in.dalvino.ssz.game;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download started in the embedded web page to the system, which opens its URL. */
final class WebViewDownloadListener implements DownloadListener {

	final GameApp game;

	WebViewDownloadListener(GameApp ga) {
		game = ga;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		game.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
