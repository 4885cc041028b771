/*
 * Runs app-level commands on the handler's thread, chosen by msg.what: 1 shuts the app down, 2
 * checks for updates, 3 opens feedback, 4 shows the embedded web view and 44 hides it. Any other
 * code is ignored.
 */
package in.dalvino.ssz.game;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

final class AppControlHandler extends Handler {

		final GameApp game;

		AppControlHandler(GameApp ga) {
			game = ga;
		}

		@Override
		public final void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 1:
				// Analytics are flushed and the receiver is unregistered before finish and
				// killProcess, because nothing runs once the process is killed.
				MobclickAgent.flush(game.activity);
				MobclickAgent.onKillProcess(game.activity);
				game.activity.unregisterReceiver(game.activity.receiver);
				game.activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case 2:
				UmengUpdateAgent.update(game.activity);
				break;
			case 3:
				game.activity.feedback.startFeedbackActivity();
				break;
			case 4:
				// The view is created on first use, and showEmbeddedWebView must leave
				// game.webView non-null because the next line dereferences it.
				if (game.webView == null) {
					GameApp.showEmbeddedWebView(game);
				}
				game.webView.setVisibility(View.VISIBLE);
				break;
			case 44:
				if (game.webView != null) {
					game.webView.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}

	}
