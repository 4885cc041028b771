/*
 * OK handler for MessageDialog. It reads the actionType that showMessage last stored, hides the
 * dialog unless that type is 1, then runs the action chosen for the type.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

final class DialogOkListener extends ClickListener {
	DialogOkListener(MessageDialog messageDialog) {
		this.dialog = messageDialog;
	}

	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		dialog.panel.clearActions();
		// Type 1 leaves the dialog at its current scale. The clearActions call above still stops
		// any animation in progress, so the dialog freezes wherever a show animation had reached.
		if (dialog.actionType != 1)
			dialog.panel.addAction(Actions.scaleTo(0.0F, 0.0F, 0.1F));
		// 4 opens the loading screen, 1 posts message 1 to appControlHandler, 2 logs "mall" and calls
		// openMall, 3 emits "[30]". Any other value only hides the dialog.
		switch (dialog.actionType) {
		case 4:
			dialog.game.setScreen(dialog.game.loadingScreen);
			break;

		case 1:
			dialog.game.appControlHandler.sendEmptyMessage(1);
			break;

		case 2:
			MobclickAgent.onEvent(dialog.game.activity, "mall");
			dialog.game.openMall();
			break;

		case 3:
			dialog.game.socket.emit("[30]");
			break;

		default:
			break;
		}
		super.touchUp(event, x, y, pointer, button);
	}

	final MessageDialog dialog;
}
