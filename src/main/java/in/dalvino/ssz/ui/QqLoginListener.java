/*
 * On click, posts a QqLoginTask to game.passwordChangeHandler instead of starting the login inside
 * the listener itself.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QqLoginListener extends ClickListener {
	final BindDialog panel;

	QqLoginListener(BindDialog dialog) {
		this.panel=dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {		
		panel.game.passwordChangeHandler.post(new QqLoginTask(this));		
		super.clicked(event, x, y);
	}

}
