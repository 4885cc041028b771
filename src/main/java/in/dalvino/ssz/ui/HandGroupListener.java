/*
 * Clicking a card-group button loads that group's entry from the panel's card-type JSON array into
 * the card rows, then marks the button as selected.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.json.JSONException;

final class HandGroupListener extends ClickListener {
	HandGroupListener(CardHandPanel table, int index) {
		this.table = table;
		groupIndex = index;
	}

	public final void clicked(InputEvent event, float x, float y) {
		try {
			// If getJSONArray throws, for an out-of-range index or an entry that is not an array,
			// selectButton is skipped and the error is only printed.
			table.updateCardRows(table.getCardTypes().getJSONArray(groupIndex));
			table.selectButton(groupIndex);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.clicked(event, x, y);
	}

	final CardHandPanel table;
	private final int groupIndex;
}
