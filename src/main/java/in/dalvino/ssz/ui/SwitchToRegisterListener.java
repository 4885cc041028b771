/*
 * Raises qqBinding to y 280 while qhBinding and sinaBinding sit at 273, shows only qqButton and
 * hides formGroup. Its positions match the other switch listeners, so whichever tab is chosen, the
 * other two tabs return to 273.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchToRegisterListener extends ClickListener {
	final BindDialog panel;

	SwitchToRegisterListener(BindDialog dialog) {
		this.panel=dialog;
	}
	@Override
	
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		panel.qhBinding.addAction(Actions.moveTo(23, 273));
		panel.qqBinding .addAction(Actions.moveTo(188, 280));
		panel.sinaBinding .addAction(Actions.moveTo(353, 273));
		
		panel.qqButton.setVisible(true);
		panel.sinaButton.setVisible(false);
		panel.formGroup.setVisible(false);
		
		super.touchUp(event, x, y, pointer, button);
	}
}
