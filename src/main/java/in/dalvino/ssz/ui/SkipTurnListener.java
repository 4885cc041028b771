package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sends "[3,<cardGroups>,<specialType>]" straight from the panel's fields, with no local check,
 * then removes the panel.
 */
final class SkipTurnListener extends ClickListener {
	SkipTurnListener(CardHandPanel table) {
		this.table = table;
	}

	public final void clicked(InputEvent inputevent, float f, float f1) {
		table.game.socket.emit((new StringBuilder("[3,")).append(table.cardGroups).append(",").append(table.specialType).append("]").toString());
		table.remove();
		super.clicked(inputevent, f, f1);
	}

	final CardHandPanel table;
}
