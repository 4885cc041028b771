/*
 * Opens a socket.io connection to ServerConfig.serverUrl on the shared default AsyncHttpClient.
 * SocketConnectCallback stores the client on success or reports "connectErr" on failure.
 */
package in.dalvino.ssz.game;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.socketio.SocketIOClient;

import in.dalvino.ssz.g.ServerConfig;

final class SocketConnectTask implements Runnable {

	final GameApp game;

	SocketConnectTask(GameApp ga) {
		game = ga;
	}

	@Override
	public final void run() {
		SocketIOClient.connect(AsyncHttpClient.getDefaultInstance(), ServerConfig.serverUrl,
				new SocketConnectCallback(this));

	}

}
