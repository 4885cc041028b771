/*
 * Lobby group showing a 64-pixel chest image with an mm:ss countdown below it, which act lowers
 * once per second of scene delta until it reaches zero. The first tap creates one
 * ChestRewardPanel, adds it to the stage and keeps it. Every tap restarts the panel's countdown
 * from the widget's current seconds and scales it up from zero over 0.2 s. dispose frees the digit
 * font and the panel.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

/**
 * Lobby chest icon with the time left to the next online reward (mm:ss). A tap opens
 * ChestRewardPanel with that time; reset(seconds) restarts the count and refreshes an open panel.
 */
public final class ChestWidget extends Group implements Disposable {
	private final GameApp game;
	private final Stage stage;
	private final BitmapFont font;
	private final Label timeLabel;
	private ChestRewardPanel panel;
	private int secondsLeft;
	private float elapsed;

	public ChestWidget(GameApp game, Stage stage) {
		this.game = game;
		this.stage = stage;
		Image icon = new Image(Assets.chestAtlas.findRegion("chest1"));
		icon.setSize(64.0f, 64.0f);
		addActor(icon);
		setSize(64.0f, 64.0f);
		// The font is created from the digits and the colon only, which is all the label ever
		// shows.
		font = Assets.createFont("0123456789:", 18);
		timeLabel = new Label("00:00", new Label.LabelStyle(font, Color.WHITE));
		timeLabel.setPosition(8.0f, -20.0f);
		addActor(timeLabel);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				open();
			}
		});
	}

	public final void reset(int seconds) {
		secondsLeft = seconds;
		elapsed = 0;
		showTime();
		if (panel != null) {
			panel.startCountdown(seconds);
		}
	}

	private void open() {
		if (panel == null) {
			panel = new ChestRewardPanel(secondsLeft, game);
			stage.addActor(panel);
		}
		panel.startCountdown(secondsLeft);
		panel.setScale(0);
		panel.addAction(Actions.scaleTo(1, 1, 0.2f));
	}

	private void showTime() {
		// Negative counts show as 00:00, and 125 s shows as 02:05.
		int shown = Math.max(secondsLeft, 0);
		timeLabel.setText(String.format("%02d:%02d", shown / 60, shown % 60));
	}

	@Override
	public final void act(float delta) {
		elapsed += delta;
		// At most one second is taken per frame, so a 2.5 s frame leaves 1.5 s for the frames
		// after it.
		if (elapsed >= 1.0f) {
			elapsed -= 1.0f;
			if (secondsLeft > 0) {
				secondsLeft--;
				showTime();
			}
		}
		super.act(delta);
	}

	@Override
	public final void dispose() {
		font.dispose();
		if (panel != null) {
			panel.remove();
			panel.dispose();
		}
	}
}
