/*
 * Holds the WebViewActivity it is exposed to page scripts for, under the name "qihang".
 */
package in.dalvino.ssz.game;

final class JsBridge {

	final WebViewActivity activity;

	JsBridge(WebViewActivity activity) {
		this.activity = activity;
	}
}
