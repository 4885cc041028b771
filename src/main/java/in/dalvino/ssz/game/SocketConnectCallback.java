package in.dalvino.ssz.game;

import android.util.Log;

import com.koushikdutta.async.http.socketio.ConnectCallback;
import com.koushikdutta.async.http.socketio.SocketIOClient;

final class SocketConnectCallback implements ConnectCallback {

	final SocketConnectTask socketTask;

	SocketConnectCallback(SocketConnectTask sct) {
		socketTask = sct;
	}

	@Override
	public final void onConnectCompleted(Exception error,
			SocketIOClient client) {
		// An error keeps the old socket and asks the player whether to reconnect.
		if (error != null) {
			error.printStackTrace();
			socketTask.game.sendMessage("connectErr");
		} else {
			Log.d("socketIO", "connet success");
			// Stored before onConnected runs, so game.socket is already set for it.
			socketTask.game.socket = client;
			client.setDisconnectCallback(new SocketDisconnectCallback(this));
			socketTask.game.loginScreen.onConnected();
			client.setStringCallback(new SocketStringCallback(this));
		}

	}

}
