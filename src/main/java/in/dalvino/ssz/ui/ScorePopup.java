/*
 * Reward popup that shows a spinning glow behind a label with the coin count, both centred on an
 * 800×480 layout. The constructor adds the popup to the stage at zero scale and schedules
 * PopupShowTask half a second later. That task grows the popup to full size and attaches
 * PopupCloseListener, which removes the popup and calls dispose. The popup re-asserts z-index 70
 * on every act.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;

import in.dalvino.ssz.g.Assets;

public final class ScorePopup extends Group implements Disposable {
	BitmapFont font;
	Image glow;
	Label label;

	public ScorePopup(Stage stage, int coins) {
		this.glow = new Image(Assets.loginAtlas.findRegion("scoreLight"));
		this.glow.setPosition(
				(800.0F - this.glow.getWidth()) / 2.0F,
				(480.0F - this.glow.getHeight()) / 2.0F);
		// The origin sits at the glow's centre, so it spins in place.
		this.glow.setOrigin(this.glow.getWidth() / 2.0F,
				this.glow.getHeight() / 2.0F);
		// Two 180° turns of three seconds each repeat forever, giving one full turn every six
		// seconds.
		RepeatAction spin = Actions.forever(Actions.sequence(
				Actions.parallel(Actions.rotateBy(180.0F, 3.0F)),
				Actions.parallel(Actions.rotateBy(180.0F, 3.0F))));
		// scale adds to the current scale, so the glow goes from 1 to 3 times its size.
		this.glow.scale(2.0F);
		this.glow.addAction(spin);
		// The font is loaded from file and owned by this popup; dispose releases it. Linear
		// filtering smooths the glyphs while the popup scales.
		this.font = new BitmapFont(Gdx.files.internal("data/font/bignum.fnt"),
				false);
		this.font.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);
		Label.LabelStyle style = new Label.LabelStyle(this.font,
				Color.WHITE);
		this.label = new Label("您获得了 " + coins + " 金币", style);
		// The label's size comes from its text, so it can be centred only after it is built with
		// the full string.
		this.label.setPosition((800.0F - this.label.getWidth()) / 2.0F,
				(480.0F - this.label.getHeight()) / 2.0F);
		this.label.setOrigin(this.label.getWidth() / 2.0F,
				this.label.getHeight() / 2.0F);
		addActor(this.glow);
		addActor(this.label);
		// Starts at zero scale, so the popup stays invisible until PopupShowTask grows it.
		addAction(Actions.scaleTo(0.0F, 0.0F));
		stage.addActor(this);
		// The origin at the layout centre (400, 240) makes the whole group grow outward from the
		// middle.
		setOrigin(400.0F, 240.0F);
		setZIndex(70);
		Timer.schedule(new PopupShowTask(this), 0.5F);
	}

	public final void act(float delta) {
		// Called each frame so actors added to the stage later do not cover the popup. An index
		// past the stage's actor count places it last, on top.
		setZIndex(70);
		super.act(delta);
	}

	public final void dispose() {
		this.font.dispose();
	}
}
