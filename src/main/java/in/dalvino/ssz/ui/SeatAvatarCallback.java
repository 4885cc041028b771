/*
 * Receives downloaded avatar bytes for a PlayerSeat and posts a SeatAvatarLoadTask to the render
 * thread; null data is dropped, leaving the seat unchanged.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import in.dalvino.ssz.net.ByteCallback;

final class SeatAvatarCallback implements ByteCallback {
	final PlayerSeat panel;

	SeatAvatarCallback(PlayerSeat playerSeat) {
		this.panel=playerSeat;
	}

	@Override
	public final void onData(byte[] data,int length) {
		if (data!=null) {
			Gdx.app.postRunnable(new SeatAvatarLoadTask(this, data,length));
		}
	}
}
