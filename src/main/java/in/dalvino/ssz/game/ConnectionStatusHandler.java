/*
 * Turns a message's text into UI on the handler's thread: "connectErr" opens the reconnect dialog,
 * "disconnect" opens the disconnected dialog, and any other text appears as a short toast. msg.obj
 * must be non-null.
 */
package in.dalvino.ssz.game;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ConnectionStatusHandler extends Handler {

	final GameApp game;

	ConnectionStatusHandler(GameApp ga) {
		game = ga;
	}

	@Override
	public final void handleMessage(Message msg) {
		String text = msg.obj.toString();
		if (text.equals("connectErr")) {
			GameApp.showReconnectDialog(game);
		} else if (text.equals("disconnect")) {
			GameApp.showDisconnectedDialog(game);
		} else {
			Toast.makeText(game.activity, text, Toast.LENGTH_SHORT).show();
		}

	}

}
