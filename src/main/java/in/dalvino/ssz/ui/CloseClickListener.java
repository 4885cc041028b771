/*
 * Shrinks the whole login panel to zero scale over 0.2 seconds when the close button is released,
 * hiding it by animation while it stays in the stage.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener extends ClickListener {

	final LoginPanel panel;

	CloseClickListener(LoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		panel.addAction(Actions.scaleTo(0, 0, 0.2f));
		super.touchUp(event, x, y, pointer, button);
	}

}
