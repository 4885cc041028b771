/*
 * Emits the fixed socket message [504] through the GameApp that was passed in, each time the actor
 * this listener is attached to is clicked.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import in.dalvino.ssz.game.GameApp;

final class MessageClickListener extends ClickListener {
	private final GameApp game;
	final PlayerSeat panel;

	MessageClickListener(PlayerSeat playerSeat, GameApp game) {
		this.panel=playerSeat;
		this.game=game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		game.socket.emit("[504]");
		super.clicked(event, x, y);
	}
}
