/*
 * Sends a form-encoded POST on a new thread and then calls the listener once. onComplete receives
 * the status and body, and onException receives any throwable raised while building, sending or
 * reading.
 */
package in.dalvino.teppanyaki.communicate.http;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Form POST on its own thread; the listener is called on that thread.
 */
public class HttpHelper {

	public static void doPost(final String url, final Bundle headers, final Bundle params,
			final RequestListener listener) {
		new Thread() {
			public void run() {
				int code;
				String body;
				try {
					StringBuilder form = new StringBuilder();
					if (params != null) {
						// Null values are skipped, and keys and values are UTF-8 URL-encoded and
						// joined with &, so a=1 and b="x y" give a=1&b=x+y.
						for (String key : params.keySet()) {
							Object value = params.get(key);
							if (value == null)
								continue;
							if (form.length() > 0)
								form.append('&');
							form.append(URLEncoder.encode(key, "UTF-8")).append('=')
									.append(URLEncoder.encode(value.toString(), "UTF-8"));
						}
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// The connection gets 15 s to connect and 30 s for each read.
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(30000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					// Caller headers are set after the default Content-Type, so a header given
					// under that same key replaces it.
					if (headers != null) {
						for (String key : headers.keySet())
							conn.setRequestProperty(key, headers.getString(key));
					}
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					code = conn.getResponseCode();
					// Statuses of 400 and above read the error stream, and a null one gives an
					// empty body, so an HTTP error still ends in onComplete rather than
					// onException.
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					body = in == null ? "" : read(in);
					conn.disconnect();
				} catch (Throwable e) {
					listener.onException(e);
					return;
				}
				// This call sits outside the try, so an exception thrown by onComplete is not
				// passed to onException.
				listener.onComplete(code, body);
			}
		}.start();
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Reads until read returns 0 or less, closes the stream, and decodes the bytes as UTF-8
		// whatever charset the response declares.
		while ((n = in.read(buffer)) > 0)
			bytes.write(buffer, 0, n);
		in.close();
		return bytes.toString("UTF-8");
	}
}
