/*
 * Compares the confirmation entry with the password already stored on the BindDialog, then sets
 * confirmValid and switches the confirm icons and the mismatch label to match. The field always
 * shows six asterisks, never the typed text.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import in.dalvino.ssz.g.Assets;

final class ConfirmPasswordInputListener implements Input.TextInputListener {
	final BindConfirmPasswordClickListener owner;

	ConfirmPasswordInputListener(BindConfirmPasswordClickListener listener) {
		this.owner=listener;
	}

	@Override
	public final void canceled() {	
	}

	@Override
	public final void input(String text) {
		owner.panel.confirmPassword=text;
		// The comparison is exact and untrimmed. PasswordInputListener stores panel.password only
		// when a password passes, so a rejected password leaves the earlier value to compare
		// against.
		if (!text.equals(owner.panel.password)) {
			//确认信息不正确
			owner.panel.confirmValid=false;
			owner.panel.confirmWrongIcon.setVisible(true);
			owner.panel.confirmRightIcon.setVisible(false);
			owner.panel.passwordMismatchLabel.setVisible(true);
		} else {
			owner.panel.confirmWrongIcon.setVisible(false);
			owner.panel.confirmRightIcon.setVisible(true);
			owner.panel.passwordMismatchLabel.setVisible(false);
			owner.panel.confirmValid=true;
		}		
		
		if (owner.panel.font!=null) {owner.panel.font.dispose();}
		// The glyphs come from the text plus asterisks and digits, so the font can draw the
		// "******" mask.
		owner.panel.font=Assets.createFont(text+"**012*",20);
		owner.panel.confirmField.setStyle(new Label.LabelStyle(owner.panel.font, Color.BLACK));
		owner.panel.confirmField.setText("******");
	}
}
