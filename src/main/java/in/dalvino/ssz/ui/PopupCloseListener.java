/*
 * Closes a score popup on touch release: it removes the popup from the stage and disposes its
 * font, reaching the popup through the PopupShowTask that attached this listener.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupCloseListener extends ClickListener {
	final PopupShowTask task;

	PopupCloseListener(PopupShowTask showTask) {
		this.task = showTask;
	}

	public final void touchUp(InputEvent event, float x,
			float y, int pointer, int button) {
		this.task.popup.remove();
		this.task.popup.dispose();
		super.touchUp(event, x, y, pointer,
				button);
	}
}
