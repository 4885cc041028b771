/*
 * Runs on the render thread, posted by AvatarCallback, and swaps the screen's avatar texture for
 * one built from the downloaded bytes and their type. It writes avatarTexture and avatarImage on
 * GameCenterScreen directly, and the texture it leaves there is the one the screen's dispose
 * frees.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

final class AvatarLoadRunnable implements Runnable {
    final AvatarCallback callback;
    private final byte[] imageData;
    private final int imageType;

    AvatarLoadRunnable(AvatarCallback callback, byte[] data, int type) {
        super();
        this.callback = callback;
        this.imageData = data;
        this.imageType = type;
    }

    @Override
    public final void run() {
        // The old texture is freed here, on the GL thread, just before the image drops it.
        if (this.callback.screen.avatarTexture != null) {
            this.callback.screen.avatarTexture.dispose();
        }
        // The session's avatar image is passed along to createTexture, and the Image then gets a
        // fresh drawable wrapping the new texture.
        this.callback.screen.avatarTexture = CardNames.createTexture(this.imageData, this.imageType, Assets.session.getAvatarImage());
        this.callback.screen.avatarImage.setDrawable(new TextureRegionDrawable(new TextureRegion(this.callback.screen.avatarTexture)));
    }
}
