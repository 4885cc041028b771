/*
 * Shows the web view activity's progress dialog for what 0 and hides it for what 1. Both are
 * skipped when the handling thread is interrupted, and other codes do nothing.
 */
package in.dalvino.ssz.game;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {

	final WebViewActivity activity;

	ProgressHandler(WebViewActivity wa) {
		activity = wa;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				activity.progressDialog.show();
				break;
			case 1:
				activity.progressDialog.hide();
				break;
			}
		}
		super.handleMessage(msg);
	}

}
