/*
 * On touch release, detaches the salary score panel from its parent, frees the panel's atlas if it
 * has one, and then lets the base listener finish its touch handling.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseListener extends ClickListener {
	final SalaryScorePanel parent;

	CloseListener(SalaryScorePanel panel) {
		this.parent = panel;
	}

	public final void touchUp(InputEvent event, float x,
			float y, int pointer, int button) {
		this.parent.remove();
		if (this.parent.atlas != null) {
			this.parent.atlas.dispose();
		}
		super.touchUp(event, x, y, pointer,
				button);
	}
}
