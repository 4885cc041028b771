/*
 * Plays a looping four-frame run animation from data/run.png inside a Group, optionally mirrored.
 * The constructor slices the sheet and shows frame 0. Each act then advances stateTime and swaps
 * the Image's drawable to the current frame. The Texture is owned here and is freed only by
 * dispose.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.umeng.common.Log;

public final class RunAnimationActor extends Group implements Disposable {
	Animation animation;
	Texture sheet;
	TextureRegion[] frames;
	TextureRegion currentFrame;
	float stateTime;
	int facing = 0;
	int speedLevel = 2;
	Image image;

	public RunAnimationActor(int facing) {
		this.facing = facing;

		sheet = new Texture(Gdx.files.internal("data/run.png"));
		sheet.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The sheet is one row of four equal frames; a 512x128 sheet yields four 128x128 regions.
		TextureRegion[][] tmp = TextureRegion.split(sheet,
				sheet.getWidth() / 4, sheet.getHeight() / 1);

		frames = new TextureRegion[4];
		int index = 0;

		for (int i = 0; i <= 0; i++) {
			for (int j = 0; j < 4; j++) {
				frames[index++] = tmp[i][j];
			}
		}

		// speedLevel is fixed at 2 here, so each frame lasts 0.075 s and one loop takes 0.3 s.
		if (speedLevel == 1) {
			animation = new Animation(0.05f, frames);
		} else if (speedLevel == 2) {
			animation = new Animation(0.075f, frames);
		} else if (speedLevel == 3) {
			animation = new Animation(0.1f, frames);
		}

		stateTime = 0f;

		image = new Image(animation.getKeyFrame(stateTime, true));
		
		// facing 0 mirrors the runner horizontally
		if (this.facing == 0) {
			// A centred origin makes the -1 X scale mirror the image in place instead of about its
			// left edge.
			image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
			image.addAction(Actions.scaleTo(-1f, 1f));
		}
		
		image.setTouchable(Touchable.disabled);
		
		this.addActor(image);
	}

	@Override
	public final void act(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stateTime += Gdx.graphics.getDeltaTime();
		
		Log.e("time", Gdx.graphics.getDeltaTime() + "");
		
		// Looping lookup: stateTime 0.2 s gives frame 2 (0.2 / 0.075 = 2.67), and 0.35 s gives
		// 4.67, which wraps to frame 0.
		currentFrame = animation.getKeyFrame(stateTime, true);
		image.setDrawable(new TextureRegionDrawable(currentFrame));
		
		super.act(delta);
	}

	@Override
	public final void dispose() {
		sheet.dispose();
	}
}
