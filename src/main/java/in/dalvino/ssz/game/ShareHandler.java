/*
 * Runs social actions by msg.what: 1 and 2 authorize through "qqdenglu" and "sinaweibo", and 3
 * shares the title, content and screenshot bytes from a JSONObject in msg.obj.
 */
package in.dalvino.ssz.game;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareHandler extends Handler {

	final GameApp game;

	ShareHandler(GameApp ga) {
		game = ga;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			GameApp.sdk.authorize("qqdenglu");
		} else if (msg.what == 2) {
			GameApp.sdk.authorize("sinaweibo");
		} else if (msg.what == 3) {
			JSONObject share = (JSONObject) msg.obj;
			try {
				// A missing key only prints the JSONException and skips the share. "screen" must
				// hold a byte[], or this cast throws uncaught.
				byte[] screen = (byte[]) share.get("screen");
				GameApp.sdk.share(game.activity, share.getString("title"),
						share.getString("content"),
						"http://downloads.example/app.apk", screen);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
