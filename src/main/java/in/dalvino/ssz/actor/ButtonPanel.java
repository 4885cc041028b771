/*
 * Wraps one TextButton in a Group sized to match it, so the panel is 280 by 55. A tap emits "[2]"
 * on game.socket. Hiding is split between the group's visibility and the button's own.
 * setReadyEnabled(true) raises both, so the button reappears even after setButtonsVisible(false)
 * hid the panel.
 */
package in.dalvino.ssz.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

/**
 * The table's ready button: a tap sends [2]. It shows only while the panel is visible (between
 * rounds) and ready is enabled (until the server confirms this player's ready).
 */
public final class ButtonPanel extends Group {
	private final TextButton readyButton;

	public ButtonPanel(final GameApp game) {
		// Up and down drawables come from two atlas regions; no checked drawable is given.
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
				new TextureRegionDrawable(Assets.gameAtlas.findRegion("cardtype1")),
				new TextureRegionDrawable(Assets.gameAtlas.findRegion("cardtype2")), null,
				Assets.createFont("准备", 30));
		readyButton = new TextButton("准备", style);
		readyButton.setSize(280.0f, 55.0f);
		readyButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.socket.emit("[2]");
			}
		});
		addActor(readyButton);
		// The group's bounds are copied from the button after it is sized, so layout and hit tests
		// match the button exactly.
		setSize(readyButton.getWidth(), readyButton.getHeight());
	}

	public final void setButtonsVisible(boolean visible) {
		setVisible(visible);
	}

	/** Shows or hides the ready button; shown, it brings the panel back after a round hid it. */
	public final void setReadyEnabled(boolean enabled) {
		// Hiding only the button keeps the panel itself visible, so a later setButtonsVisible call
		// still governs it.
		readyButton.setVisible(enabled);
		if (enabled) {
			setVisible(true);
		}
	}
}
