/*
 * Removes the whole WinPopup from its parent on a click anywhere on it, then runs ClickListener's
 * own click handling.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WinPopupCloseListener extends ClickListener {
	final WinPopup popup;
	
	WinPopupCloseListener(WinPopup popup) {
		this.popup=popup;		
	}

	@Override
	public final void clicked(InputEvent event, float x,float y) {
		popup.remove();		
	
		super.clicked(event, x, y);
	}
}
