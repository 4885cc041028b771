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
		// Errors are only printed; socket keeps its old value and nothing reconnects.
		if (error != null) {
			error.printStackTrace();
		} else {
			Log.d("socketIO", "connet success");
			// Stored before onConnected runs, so activity.socket is already set for it.
			socketTask.activity.socket = client;
			client.setDisconnectCallback(new SocketDisconnectCallback(this));
			socketTask.activity.gameScreen.onConnected();
			client.setStringCallback(new SocketStringCallback(this));
		}

	}

}
