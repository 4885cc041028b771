package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupCloseListener2 extends ClickListener {
	final ScorePopup2 popup;
	
	PopupCloseListener2(ScorePopup2 popup) {
		this.popup=popup;		
	}

	@Override
	public final void clicked(InputEvent event, float x,float y) {
		popup.remove();		
	
		super.clicked(event, x, y);
	}
}
