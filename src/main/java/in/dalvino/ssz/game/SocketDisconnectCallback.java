/*
 * On disconnect, sends the game a notice that the server connection dropped, followed by
 * "disconnect", the text ConnectionStatusHandler turns into the disconnected dialog.
 */
package in.dalvino.ssz.game;

import com.koushikdutta.async.http.socketio.DisconnectCallback;

final class SocketDisconnectCallback implements DisconnectCallback {

	final SocketConnectCallback connectCallback;

	SocketDisconnectCallback(SocketConnectCallback scc) {
		connectCallback = scc;
	}

	@Override
	public final void onDisconnect(Exception error) {
		connectCallback.socketTask.game.sendMessage("您与服务器断开");
		connectCallback.socketTask.game.sendMessage("disconnect");
	}

}
