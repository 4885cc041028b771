/*
 * Turns the avatar PNG bytes in Assets.avatarBytes into new textures for the profile dialog and
 * the session. AvatarUploader posts it once an upload succeeds, so this runs on the render thread.
 * It decodes one Pixmap and builds two separate textures from it: one owned by the dialog, one
 * wrapped in the session's avatar image.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import in.dalvino.ssz.g.Assets;

final class AvatarTextureUpdater implements Runnable {
	final AvatarUploader uploader;

	AvatarTextureUpdater(final AvatarUploader uploader) {
		super();
		this.uploader = uploader;
	}

	@Override
	public final void run() {
		final Pixmap pixmap = new Pixmap(Assets.avatarBytes, 0, Assets.avatarBytes.length);
		// The last upload's texture leaves the image below, so it is freed.
		if (uploader.dialog.texture != null) uploader.dialog.texture.dispose();
		uploader.dialog.texture = new Texture(pixmap, false);
		uploader.dialog.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		uploader.dialog.avatarImage.setDrawable(new TextureRegionDrawable(new TextureRegion(uploader.dialog.texture)));
		Assets.session.setAvatarImage(new Image(new Texture(pixmap, false)));
		uploader.dialog.avatar.setDrawable(Assets.session.getAvatarImage().getDrawable());
		// The Pixmap is freed only after both Texture constructors have copied from it.
		pixmap.dispose();
	}
}
