/*
 * Lays out copies of one region as mirrored tiles: the constructor clears any flips on the region,
 * then alternately flips it and snapshots it into Images placed across the group.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Builds a larger picture out of one region by placing mirrored copies of it:
 * mode 2 gives two tiles side by side, mode 4 a 2x2 block.
 */
public final class FlippedTileGroup extends Group {
	private TextureRegion region;
	private float offsetX = 0f, offsetY = 0f;
	private float regionWidth, regionHeight;
	private int mode;

	public FlippedTileGroup(TextureRegion region, int mode) {
		this.region = region;

		// Clearing flips makes tile 0 always the unflipped region; the caller's region is mutated
		// and left flipped afterwards.
		if (region.isFlipX()) {
			region.flip(true, false);
		}

		if (region.isFlipY()) {
			region.flip(false, true);
		}

		this.mode = mode;
		regionWidth = region.getRegionWidth();
		regionHeight = region.getRegionHeight();

		if (mode == 2) {
			this.setWidth(regionWidth * 2);
			this.setHeight(regionHeight);

		} else if (mode == 4) {
			this.setWidth(regionWidth * 2);
			this.setHeight(regionHeight * 2);
		}

		if (mode == 2) {
			for (int i = 0; i < mode; i++) {
				if (i > 0) {
					offsetX += regionWidth;
					region.flip(true, false);
				}

				Image image = new Image(new TextureRegion(region));
				image.setPosition(offsetX, offsetY);
				this.addActor(image);
			}
		}

		// Top row first: i=0 plain at (0,h), i=1 X-flipped at (w,h), i=2 X-flip undone and
		// Y-flipped at (0,0), i=3 flipped both ways at (w,0); a 64x32 region gives a 128x64 group.
		if (mode == 4) {
			offsetX = 0f;
			offsetY = regionHeight;

			for (int i = 0; i < mode; i++) {
				if (i > 0) {
					region.flip(true, false);

					if (i == 1) {
						offsetX += regionWidth;
					}

					if (i == 2) {
						offsetX = 0f;
						offsetY = 0f;

						region.flip(false, true);
					}

					if (i == 3) {
						offsetX += regionWidth;
					}
				}
				// Each Image gets its own TextureRegion copy, so later flips of region do not
				// change tiles already added.
				Image image = new Image(new TextureRegion(region));
				image.setPosition(offsetX, offsetY);
				this.addActor(image);
			}
		}
	}
}
