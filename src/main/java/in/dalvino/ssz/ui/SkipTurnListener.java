/*
 * Sends "[3,<cardGroups>,<specialType>]" on the game socket, built from the string forms of those
 * two panel fields, then removes the card panel.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SkipTurnListener extends ClickListener {
	SkipTurnListener(CardHandPanel table) {
		this.table = table;
	}

	public final void clicked(InputEvent event, float x, float y) {
		table.game.socket.emit("[3," + table.cardGroups + "," + table.specialType + "]");
		table.remove();
		super.clicked(event, x, y);
	}

	final CardHandPanel table;
}
