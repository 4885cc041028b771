/*
 * On touch release, makes mainGroup of the BindDialog visible and hides frameGroup, swapping which
 * of the two is shown.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowPanelListener extends ClickListener {
	final BindDialog panel;

	ShowPanelListener(BindDialog dialog) {
		this.panel=dialog;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		panel.mainGroup.setVisible(true);
		panel.frameGroup.setVisible(false);
		super.touchUp(event, x, y, pointer, button);
	}
}
