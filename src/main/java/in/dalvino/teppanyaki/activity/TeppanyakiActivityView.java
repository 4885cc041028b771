/*
 * Activity hosting a WebView with JavaScript enabled that loads the intent's URL. A plain
 * WebViewClient keeps link navigation inside this view, and Back steps through the page history
 * before it closes the activity.
 */
package in.dalvino.teppanyaki.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.dalvino.teppanyaki.R;

/**
 * Shows the page named by the extra "url".
 */
public class TeppanyakiActivityView extends Activity {
	protected WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teppanyaki_mall_activity);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}
}
