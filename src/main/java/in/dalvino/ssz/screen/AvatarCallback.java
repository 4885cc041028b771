/*
 * Receives downloaded avatar bytes and, when they are non-null, posts an AvatarLoadRunnable so the
 * texture is built on the libGDX render thread.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.Gdx;

import in.dalvino.ssz.net.ByteCallback;

final class AvatarCallback implements ByteCallback {
    final GameCenterScreen screen;

    AvatarCallback(GameCenterScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void onData(byte[] data, int type) {
        if (data != null) {
            Gdx.app.postRunnable(new AvatarLoadRunnable(this, data, type));
        }
    }
}
