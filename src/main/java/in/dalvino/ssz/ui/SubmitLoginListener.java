/*
 * Submits registration only when the account, the password and the confirmation have all passed
 * their checks. Otherwise a release does nothing beyond ClickListener's own handling.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import in.dalvino.ssz.g.Md5Util;

import org.json.JSONObject;

final class SubmitLoginListener extends ClickListener {
	final BindDialog panel;

	SubmitLoginListener(BindDialog bindDialog) {
		this.panel=bindDialog;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		if (panel.accountValid && panel.passwordValid && panel.confirmValid) {
			// These flags are the reverse of the name check in AccountNameInputListener.
			panel.registering=true;
			panel.checkingAccount=false;
			panel.game.socket.emit("");
			// openId is the lowercased result of Md5Util.md5 on the stored password; it is sent
			// with the quoted account name as [502,"openId","name"].
			panel.openId=Md5Util.md5(panel.password).toLowerCase();
			panel.game.socket.emit("[502,\""+panel.openId+"\","+JSONObject.quote(panel.accountName)+"]");
		}		
						
		super.touchUp(event, x, y, pointer, button);
	}
}
