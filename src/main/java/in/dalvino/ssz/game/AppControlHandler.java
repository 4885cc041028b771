package in.dalvino.ssz.game;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

final class AppControlHandler extends Handler {

		final GameApp activity;

		AppControlHandler(GameApp ga) {
			activity = ga;
		}

		@Override
		public final void handleMessage(Message msg) {
			
			switch (msg.what) {
			// Flush analytics and unregister the receiver first, since nothing runs after
			// killProcess.
			case 1:
				MobclickAgent.flush(activity.activity);
				MobclickAgent.onKillProcess(activity.activity);
				activity.activity.unregisterReceiver(activity.activity.receiver);
				activity.activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case 2:
				UmengUpdateAgent.update(activity.activity);
				break;
			case 3:
				activity.activity.feedback.startFeedbackActivity();
				break;
			case 4:
				// The WebView is created only on first show; 44 only hides an existing one.
				if (activity.webView == null) {
					GameApp.showEmbeddedWebView(activity);
				}
				activity.webView.setVisibility(View.VISIBLE);
				break;
			case 44:
				if (activity.webView != null) {
					activity.webView.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}

	}
