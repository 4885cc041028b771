/*
 * Timer task that reveals a score popup: it raises the popup, grows it to full scale over one
 * second, and makes it closable.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

final class PopupShowTask extends Timer.Task {
	final ScorePopup popup;

	PopupShowTask(ScorePopup scorePopup) {
		this.popup = scorePopup;
	}

	public final void run() {
		this.popup.setZIndex(70);
		this.popup.addAction(Actions.scaleTo(1.0F, 1.0F, 1.0F));
		// The close listener is attached only here, so touches before the reveal do not close the
		// popup.
		this.popup.addListener(new PopupCloseListener(this));
	}
}
