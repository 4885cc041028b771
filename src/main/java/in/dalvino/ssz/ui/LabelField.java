/*
 * Wraps a Label in a Group of fixed 100x24 size so it can be placed as one block; setText forwards
 * to the inner label.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public final class LabelField extends Group {
  Label label;

  public LabelField(String text, LabelStyle labelStyle) {
    label = new Label(text, labelStyle);
    label.setHeight(24f);
    label.setWidth(100f);
    
    setSize(100, 24f);
    
    addActor(label);
  }
  
  public final void setText(String str) {
    label.setText(str);
  }
}
