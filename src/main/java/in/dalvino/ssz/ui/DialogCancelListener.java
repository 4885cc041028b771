/*
 * Cancel handler for MessageDialog. It stops any running action on the dialog and shrinks it to
 * zero scale over 0.1 seconds, which hides it without running the OK action.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogCancelListener extends ClickListener {
	DialogCancelListener(MessageDialog messageDialog) {
		this.dialog = messageDialog;
	}

	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Clearing first stops a show animation that is still running from working against the
		// shrink.
		dialog.panel.clearActions();
		dialog.panel.addAction(Actions.scaleTo(0.0F, 0.0F, 0.1F));
		super.touchUp(event, x, y, pointer, button);
	}

	final MessageDialog dialog;
}
