/*
 * Posts a long Toast through the shared main-looper handler, so the toast is queued even when the
 * call comes from the UI thread.
 */
package in.dalvino.teppanyaki.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastExt {
	/**
	 * Safe from any thread: the toast is shown on the UI thread.
	 */
	public static void Show(final Context context, final String text) {
		HandleExt.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
