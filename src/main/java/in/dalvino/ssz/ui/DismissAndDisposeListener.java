/*
 * Closes the BindDialog on touch release: it is removed from its parent first, so the stage stops
 * drawing it, and then disposed.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissAndDisposeListener extends ClickListener {
	final BindDialog panel;

	DismissAndDisposeListener(BindDialog panel) {
		this.panel=panel;
	}
	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		panel.remove();
		panel.dispose();		
		super.touchUp(event, x, y, pointer, button);
	}
}
