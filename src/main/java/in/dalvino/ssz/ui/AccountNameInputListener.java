/*
 * Handles a typed account name for the BindDialog. It stores the name, rebuilds the font so its
 * glyphs can be drawn and shows it. The name is then rejected for its length or for Chinese
 * characters, or sent to the server in a check request. On the server path accountValid is not
 * changed here.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import in.dalvino.ssz.g.Assets;

import org.json.JSONObject;

final class AccountNameInputListener implements Input.TextInputListener {
	final AccountNameClickListener owner;

	AccountNameInputListener(AccountNameClickListener accountNameClickListener) {
		this.owner=accountNameClickListener;
	}

	@Override
	public final void canceled() {				
	}

	@Override
	public final void input(String text) {
		owner.panel.accountName=text;
		// The old font is disposed before it is replaced, because a new one is built for each
		// entry; the password rows reuse the same panel.font field.
		if (owner.panel.font!=null) {owner.panel.font.dispose();}
		// font is built with the glyphs of the entered text
		owner.panel.font =Assets.createFont(text+"012",20);
		owner.panel.accountField.setStyle(new Label.LabelStyle(owner.panel.font, Color.BLACK));
		// Length is measured after trimming, so 6 to 15 characters pass; for example "  abc  "
		// trims to 3 and fails, while the untrimmed text is still the one stored and shown.
		if (text.trim().length()>15 || text.trim().length()<6) {
			//错误的格式
			owner.panel.lengthLabel.setVisible(true);
			owner.panel.accountExistsLabel.setVisible(false);
			owner.panel.accountWrongIcon.setVisible(true);
			owner.panel.accountRightIcon.setVisible(false);
			owner.panel.accountField.setText(owner.panel.accountName);
			
			owner.panel.accountValid=false;
		} else if(BindDialog.containsChinese(text)) {
			owner.panel.game.sendMessage("用户名不能为中文");
			owner.panel.accountWrongIcon.setVisible(true);
			owner.panel.accountRightIcon.setVisible(false);
			owner.panel.accountField.setText(owner.panel.accountName);
			owner.panel.accountValid=false;
		}else {
			owner.panel.lengthLabel.setVisible(false);
			// These two flags mark the outgoing request as a name check; SubmitLoginListener sets
			// the reverse pair before its 502 request.
			owner.panel.checkingAccount=true;
			owner.panel.registering=false;
			owner.panel.accountField.setText(owner.panel.accountName);
			// JSONObject.quote escapes the name into a JSON string, giving for example
			// [501,"player01"].
			owner.panel.game.socket.emit("[501,"+JSONObject.quote(owner.panel.accountName)+"]");
		}
	}
}
