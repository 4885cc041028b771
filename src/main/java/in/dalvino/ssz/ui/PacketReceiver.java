package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import in.dalvino.ssz.net.ByteCallback;

final class PacketReceiver implements ByteCallback {
	final PlayerSeat panel;

	PacketReceiver(PlayerSeat playerSeat) {
		this.panel=playerSeat;
	}

	@Override
	public final void onData(byte[] data,int chan) {
		if (data!=null) {
			Gdx.app.postRunnable(new PacketDecodeTask(this, data,chan));
		}
	}
}
