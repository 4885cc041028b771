/*
 * On click, posts a WeiboLoginTask to game.passwordChangeHandler instead of starting the login
 * inside the listener itself.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WeiboLoginListener extends ClickListener {
	final BindDialog panel;

	WeiboLoginListener(BindDialog dialog) {
		this.panel=dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {		
		panel.game.passwordChangeHandler.post(new WeiboLoginTask(this));	
		super.clicked(event, x, y);
	}

}
