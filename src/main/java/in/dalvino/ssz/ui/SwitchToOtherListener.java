/*
 * Raises sinaBinding to y 280 while qhBinding and qqBinding sit at 273, shows only sinaButton and
 * hides formGroup. Its positions match the other switch listeners, so whichever tab is chosen, the
 * other two tabs return to 273.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchToOtherListener extends ClickListener {
	final BindDialog panel;

	SwitchToOtherListener(BindDialog dialog) {
		this.panel=dialog;
	}
	@Override
	
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		panel.qhBinding.addAction(Actions.moveTo(23, 273));
		panel.qqBinding .addAction(Actions.moveTo(188, 273));
		panel.sinaBinding .addAction(Actions.moveTo(353, 280));
		
		panel.qqButton.setVisible(false);
		panel.sinaButton.setVisible(true);
		panel.formGroup.setVisible(false);
		super.touchUp(event, x, y, pointer, button);
	}
	
}
