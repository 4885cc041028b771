/*
 * Closes the BindDialog only when ClickListener reports a full click, detaching it from the stage
 * and then disposing it.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissListener extends ClickListener {
	final BindDialog dialog;

	DismissListener(BindDialog dialog) {
		this.dialog=dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {		
		dialog.remove();		
		dialog.dispose();
		super.clicked(event, x, y);
	}
}
