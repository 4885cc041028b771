/*
 * Posts a UsernameDialogTask to game.appControlHandler on every touch-up, including one released
 * off the actor, because touchUp runs before ClickListener decides on a click. The task gets this
 * listener so it can reach panel.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.game.GameApp;

final class RegisterUsernameClickListener extends ClickListener {
	final RegisterPanel panel;
	private final GameApp game;

	RegisterUsernameClickListener(final RegisterPanel panel, final GameApp game) {
		this.panel = panel;
		this.game = game;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		game.appControlHandler.post(new UsernameDialogTask(this, game));
		super.touchUp(event, x, y, pointer, button);
	}
}
