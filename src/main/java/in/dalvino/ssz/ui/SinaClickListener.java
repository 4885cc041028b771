/*
 * On release of its share button, sends an empty message with code 2 to the game's share handler;
 * only the code differs from the other share listener.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SinaClickListener extends ClickListener {

	final LoginPanel panel;

	SinaClickListener(LoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		panel.game.shareHandler.sendEmptyMessage(2);
		super.touchUp(event, x, y, pointer, button);
	}

}
