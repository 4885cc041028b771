/*
 * Fetches an image over HTTP and decodes it, either blocking on the caller's thread or on a new
 * thread that hands the result to a bitmapEvent. Any status other than 200, and any exception,
 * gives null, and the threaded form passes that null to loadSuccess as well, so the event must
 * check for it.
 */
package in.dalvino.teppanyaki.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapExt {

	public interface bitmapEvent {
		void loadSuccess(Bitmap bitmap);
	}

	/**
	 * Downloads and decodes the image at url; null when it can't be had.
	 */
	public static Bitmap getBitmap(Context context, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Loads on its own thread and hands the bitmap (null on failure) to the event there.
	 */
	public static void getBitmap(final Context context, final String url, final bitmapEvent event) {
		new Thread() {
			public void run() {
				event.loadSuccess(getBitmap(context, url));
			}
		}.start();
	}
}
