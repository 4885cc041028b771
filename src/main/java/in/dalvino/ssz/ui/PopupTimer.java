/*
 * Removes and then disposes its WinPopup when the TimedEffect, which is constructed with 3,
 * expires.
 */
package in.dalvino.ssz.ui;

import in.dalvino.ssz.g.TimedEffect;

final class PopupTimer extends TimedEffect {
	final WinPopup popup;

	
	PopupTimer(WinPopup popup) {
		super(3);
		this.popup=popup;
	}
	
	@Override
	public void onExpire() {
		popup.remove();		
		popup.dispose();	
		
		super.onExpire();
	}
}
