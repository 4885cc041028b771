/*
 * After 1.5 s, removes the given image from the stage (a null image is skipped), then runs the
 * base expiry.
 */
package in.dalvino.ssz.logic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import in.dalvino.ssz.g.TimedEffect;

final class RemoveImageAction extends TimedEffect {
	private final Image image;
	final GameTable screen;

	RemoveImageAction(GameTable table,Image image) {
		super(1.5f);
		screen = table;
		this.image=image;
	}

	@Override
	public final void onExpire() {
		if (image!=null) {
			image.remove();
		}
		super.onExpire();
	}
}
