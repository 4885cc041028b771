/*
 * Runs on the render thread through Gdx.app.postRunnable. It builds a texture with
 * CardNames.createTexture from the bytes, their length and the seat's avatar actor, and stores the
 * result as the seat's avatarTexture.
 */
package in.dalvino.ssz.ui;

import in.dalvino.ssz.g.CardNames;

final class SeatAvatarLoadTask implements Runnable {
	private final byte[] bytes;
	private final int length;
	final SeatAvatarCallback source;

	SeatAvatarLoadTask(SeatAvatarCallback callback,byte[] bytes,int length) {
		this.source=callback;
		this.bytes=bytes;
		this.length=length;
	}

	@Override
	public final void run() {
		source.panel.avatarTexture=CardNames.createTexture(bytes,length,source.panel.avatar);	
	}	
}
