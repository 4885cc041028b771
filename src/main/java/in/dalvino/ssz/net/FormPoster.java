/*
 * Sends a UTF-8 form body by HTTP POST on a fresh thread per call, reads the whole response into
 * memory and passes it as UTF-8 text to a ResponseListener. Nothing is returned to the caller. Any
 * failure ends in a logged stack trace with no callback, whether it is an error status
 * (getInputStream throws for it) or an exception thrown by the listener itself.
 */
package in.dalvino.ssz.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Asynchronous form POST. */
public final class FormPoster {

	/**
	 * Posts body (application/x-www-form-urlencoded) to url on a new thread and hands the
	 * response text to listener; a failed request is only logged.
	 */
	public static void post(final String url, final String body, final ResponseListener listener) {
		// Each call starts its own thread, so answers to several posts can arrive in any order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = connection.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int count;
					while ((count = in.read(buffer)) != -1) {
						bytes.write(buffer, 0, count);
					}
					in.close();
					connection.disconnect();
					listener.onResponse(bytes.toString("UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
