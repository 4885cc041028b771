/*
 * Wraps one Label in a Group sized 100 by 24, so the text can be placed as a single actor; setText
 * passes straight through to the label.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LabelGroup extends Group {
	Label label;

	public LabelGroup(String text,Label.LabelStyle style) {		
		label = new Label(text, style);
		label.setHeight(24);
		label.setWidth(100);
		setSize(100, 24);
		addActor(label);
	}
	
	public final void setText(String text) {
		label.setText(text);
	}	
}
