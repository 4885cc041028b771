package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.json.JSONException;

/**
 * Shows entry groupIndex of getCardTypes() in the card rows and selects that button.
 */
final class HandGroupListener extends ClickListener {
	HandGroupListener(CardHandPanel table, int i) {
		this.table = table;
		groupIndex = i;
	}

	public final void clicked(InputEvent inputevent, float f, float f1) {
		try {
			// A missing or non-array entry throws before either call, so neither the rows nor the
			// selection change.
			table.updateCardRows(table.getCardTypes().getJSONArray(groupIndex));
			table.selectButton(groupIndex);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		super.clicked(inputevent, f, f1);
	}

	final CardHandPanel table;
	private final int groupIndex;
}
