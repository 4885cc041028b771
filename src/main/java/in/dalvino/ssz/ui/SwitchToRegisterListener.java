package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchToRegisterListener extends ClickListener {
	final BindDialog panel;

	SwitchToRegisterListener(BindDialog d) {
		this.panel=d;
	}
	@Override
	
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		panel.loginTab.addAction(Actions.moveTo(23, 273));
		panel.registerTab .addAction(Actions.moveTo(188, 280));
		panel.otherTab .addAction(Actions.moveTo(353, 273));
		
		panel.loginForm.setVisible(true);
		panel.registerForm.setVisible(false);
		panel.otherForm.setVisible(false);
		
		super.touchUp(event, x, y, pointer, button);
	}
}
