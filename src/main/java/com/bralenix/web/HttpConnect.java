/*
 * Runs each form POST on a new thread and reports through the Handler given to the constructor.
 * The caller's handler receives the reply body as a String under the caller's what code, or what
 * 1002 with the exception message. Every failure ends in the single catch and becomes 1002:
 * encoding, connecting, a non-200 status or a broken read.
 */
package com.bralenix.web;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends form POSTs for the billing activity and hands each reply body to its handler as message
 * "what"; a failed request is message 1002.
 */
public class HttpConnect {
	private Context context;
	private Handler handler;

	public HttpConnect(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Returns at once. params is read later on the worker thread, so the list must not change
	 * until the message arrives.
	 */
	public void sendPOSTRequestHttpClient(final String url, final List<NameValuePair> params, final int what) {
		new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					StringBuilder form = new StringBuilder();
					for (NameValuePair p : params) {
						if (form.length() > 0)
							form.append('&');
						form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
								.append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Connecting and reading each give up after 20 seconds, which reaches the
					// handler as message 1002.
					conn.setConnectTimeout(20000);
					conn.setReadTimeout(20000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					// Any status other than 200 is turned into an exception, so it reports as 1002
					// with text such as "HTTP 500".
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
						throw new java.io.IOException("HTTP " + conn.getResponseCode());
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int n;
					while ((n = in.read(buffer)) > 0)
						body.write(buffer, 0, n);
					in.close();
					msg.what = what;
					msg.obj = body.toString("UTF-8");
				} catch (Exception e) {
					msg.what = 1002;
					msg.obj = e.getMessage();
				}
				// Sending from the worker thread is allowed; the Handler delivers msg on its own
				// looper's thread, which is where the caller sees the result.
				handler.sendMessage(msg);
			}
		}.start();
	}
}
