/*
 * Checks a new password for the BindDialog. A trimmed length under 6 shows the short-password
 * warning and marks the password invalid. Otherwise the text is stored and the field shows a fixed
 * mask.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import in.dalvino.ssz.g.Assets;

final class PasswordInputListener implements Input.TextInputListener {
	final BindPasswordClickListener owner;

	PasswordInputListener(BindPasswordClickListener clickListener) {
		this.owner=clickListener;
	}

	@Override
	public final void canceled() {	
	}

	@Override
	public final void input(final String text) {
		// Only a lower bound applies; for example "  abc  " trims to 3 and is rejected. On
		// rejection panel.password keeps its earlier value.
		if (text.trim().length()<6) {
			//错误的格式
			owner.panel.passwordWrongIcon.setVisible(true);
			owner.panel.passwordShortLabel.setVisible(true);
			owner.panel.passwordRightIcon.setVisible(false);
			owner.panel.passwordValid=false;
		} else {
			owner.panel.passwordValid=true;
			owner.panel.passwordWrongIcon.setVisible(false);
			owner.panel.passwordRightIcon.setVisible(true);
			owner.panel.passwordShortLabel.setVisible(false);
			// The untrimmed text is stored, so surrounding spaces become part of the password that
			// is later confirmed and hashed on submit.
			owner.panel.password=text;		
			if (owner.panel.font!=null) {owner.panel.font.dispose();}
			owner.panel.font=Assets.createFont(text+"*012",20);
			owner.panel.passwordField.setStyle(new Label.LabelStyle(owner.panel.font, Color.BLACK));
			owner.panel.passwordField.setText("******");			
		}
	}
}
