package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

/**
 * Lowers secondsLeft by one for each second of raw delta and stops at zero.
 */
public final class CountdownTimerActor extends Group implements Disposable {
	public CountdownTimerActor() {
	}

	public final void act(float f) {
		setZIndex(70);
		elapsed = elapsed + Gdx.graphics.getRawDeltaTime();
		if (elapsed >= 1.0F && secondsLeft > 0) {
			// Resetting to 0 instead of subtracting 1 drops each tick's overshoot. For example,
			// 1.02 s becomes 0, not 0.02.
			elapsed = 0.0F;
			secondsLeft = -1 + secondsLeft;
			label.setText((new StringBuilder()).append(secondsLeft).toString());
		}
		super.act(f);
	}

	public final void dispose() {
		font.dispose();
	}

	public final void draw(SpriteBatch spritebatch, float f) {
		super.draw(spritebatch, f);
	}

	public final void setPosition(float f, float f1) {
		super.setPosition(f, f1);
	}

	private BitmapFont font;
	private Label label;
	private int secondsLeft;
	private float elapsed;
}
