/*
 * Group with a single label that shows the seconds left. start shows it at 25 and stop hides it.
 * act counts whole seconds from Gdx.graphics raw delta rather than the delta it is given, and
 * updates the label on each tick.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;

/**
 * Lowers secondsLeft by one for each second of raw delta and stops at zero. start() counts down
 * the 25 s that SortSubmitTask leaves to arrange the hand.
 */
public final class CountdownClock extends Group implements Disposable {
	private static final int SECONDS = 25;

	public CountdownClock() {
		font = Assets.createFont("0123456789", 30);
		label = new Label("", new Label.LabelStyle(font, Color.WHITE));
		addActor(label);
	}

	public final void start() {
		secondsLeft = SECONDS;
		// elapsed keeps growing while the clock is stopped, so it is cleared here; otherwise the
		// first second would tick at once.
		elapsed = 0.0F;
		label.setText(String.valueOf(secondsLeft));
		setVisible(true);
	}

	public final void stop() {
		secondsLeft = 0;
		setVisible(false);
	}

	public final void act(float delta) {
		// Set every frame, to keep the clock at z-index 70 among its parent's children.
		setZIndex(70);
		elapsed = elapsed + Gdx.graphics.getRawDeltaTime();
		if (elapsed >= 1.0F && secondsLeft > 0) {
			// The overshoot counts toward the next tick: 1.02 s leaves 0.02.
			elapsed = elapsed - 1.0F;
			secondsLeft--;
			label.setText(String.valueOf(secondsLeft));
		}
		super.act(delta);
	}

	public final void dispose() {
		font.dispose();
	}

	public final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
	}

	private BitmapFont font;
	private Label label;
	private int secondsLeft;
	private float elapsed;
}
