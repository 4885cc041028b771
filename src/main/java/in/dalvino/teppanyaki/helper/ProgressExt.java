/*
 * Keeps a single static ProgressDialog. Show dismisses any current dialog, then creates, shows and
 * stores a cancelable one for the given context, and Hide only dismisses. Both go through run,
 * which executes the work at once on the main thread and otherwise posts it to HandleExt.handler.
 */
package in.dalvino.teppanyaki.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

/**
 * One progress dialog at a time; Show and Hide may be called from any thread.
 */
public class ProgressExt {
	private static ProgressDialog dialog;

	public static void Show(final Context context, final String message) {
		run(new Runnable() {
			public void run() {
				dismiss();
				dialog = new ProgressDialog(context);
				dialog.setMessage(message);
				dialog.setCancelable(true);
				dialog.show();
			}
		});
	}

	public static void Hide() {
		run(new Runnable() {
			public void run() {
				dismiss();
			}
		});
	}

	private static void dismiss() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (RuntimeException e) {
				// the window is already gone with its activity
			}
			// Cleared even when dismiss threw, so the next Show starts fresh.
			dialog = null;
		}
	}

	private static void run(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper())
			r.run();
		else
			HandleExt.handler.post(r);
	}
}
