/*
 * Full-screen browser page: loads the "url" extra, or a default page if it is absent, and exposes
 * JsBridge to scripts. Page loads run on PageLoadThread, whose start and completion messages reach
 * ProgressHandler.
 */
package in.dalvino.ssz.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import in.dalvino.ssz.R;

public class WebViewActivity extends Activity {
	private WebView webView;

	ProgressDialog progressDialog;

	String username;

	/**
	 * Receives 0 when a load starts and 1 when progress reaches 100.
	 */
	Handler handler = new ProgressHandler(this);

	/**
	 * Every load, including link clicks routed by PageUrlClient, starts a new thread.
	 */
	final void loadUrl(WebView view, String url) {
		PageLoadThread thread = new PageLoadThread(this, view, url);
		thread.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		webView.addJavascriptInterface(new JsBridge(this), "qihang");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new PageUrlClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("loading...");
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// A missing or empty extra both fall back to the default page.
		if (url == null || url.length() == 0)
			url = "http://www.baidu.com/";
		loadUrl(webView, url);
		username = intent.getStringExtra("username");
	}

	/**
	 * Back steps through the page history first and closes the activity only when there is nothing
	 * to go back to. Other keys get default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// 点击了后退按钮
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			System.out.println("test onKeyDown-->1");
			webView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("test onKeyDown-->2");
			finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

}
