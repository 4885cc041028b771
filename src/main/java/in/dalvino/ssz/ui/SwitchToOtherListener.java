package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchToOtherListener extends ClickListener {
	final BindDialog panel;

	SwitchToOtherListener(BindDialog d) {
		this.panel=d;
	}
	@Override
	
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		panel.loginTab.addAction(Actions.moveTo(23, 273));
		panel.registerTab .addAction(Actions.moveTo(188, 273));
		panel.otherTab .addAction(Actions.moveTo(353, 280));
		
		panel.loginForm.setVisible(false);
		panel.registerForm.setVisible(true);
		panel.otherForm.setVisible(false);
		super.touchUp(event, x, y, pointer, button);
	}
	
}
