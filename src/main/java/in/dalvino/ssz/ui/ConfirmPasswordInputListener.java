package in.dalvino.ssz.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import in.dalvino.ssz.g.Assets;

final class ConfirmPasswordInputListener implements Input.TextInputListener {
	final ConfirmPasswordClickListener2 owner;

	ConfirmPasswordInputListener(ConfirmPasswordClickListener2 confirmPasswordClickListener2) {
		this.owner=confirmPasswordClickListener2;
	}

	@Override
	public final void canceled() {	
	}

	@Override
	public final void input(String text) {
		owner.panel.confirmPassword=text;
		if (!text.equals(owner.panel.password)) {
			//确认信息不正确
			owner.panel.confirmValid=false;
			owner.panel.confirmMismatchIcon.setVisible(true);
			owner.panel.confirmOkIcon.setVisible(false);
			owner.panel.confirmMismatchHint.setVisible(true);
		} else {
			owner.panel.confirmMismatchIcon.setVisible(false);
			owner.panel.confirmOkIcon.setVisible(true);
			owner.panel.confirmMismatchHint.setVisible(false);
			owner.panel.confirmValid=true;
		}		
		
		if (owner.panel.font!=null) {owner.panel.font.dispose();}
		owner.panel.font=Assets.createFont(text+"**012*",20);
		owner.panel.confirmLabel.setStyle(new Label.LabelStyle(owner.panel.font, Color.BLACK));
		owner.panel.confirmLabel.setText("******");
	}
}
