/*
 * Receives every string message from the connected socket, logs it under tag "MyGame" through
 * libGDX, and passes it unchanged to game.storeMessage.
 */
package in.dalvino.ssz.game;

import com.badlogic.gdx.Gdx;
import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.StringCallback;

final class SocketStringCallback implements StringCallback {

	final SocketConnectCallback connectCallback;

	SocketStringCallback(SocketConnectCallback scc) {
		connectCallback = scc;
	}

	@Override
	public final void onString(String message, Acknowledge acknowledge) {
		Gdx.app.log("MyGame", message);
		connectCallback.socketTask.game.storeMessage(message);
	}

}
