/*
 * Toggles the toolbar when a touch is released: collapsed turns the arrow to 0 degrees and sets
 * expanded, and expanded turns it back to 180 and clears it, each over 0.2 s. It works in touchUp
 * rather than clicked, so any release of a touch that began on the button toggles, even one
 * dragged off it.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToolBarToggleListener extends ClickListener {
  final ToolBarRight toolBar;

  ToolBarToggleListener(ToolBarRight toolBar) {
    super();
    this.toolBar = toolBar;
  }

  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer,
      int button) {
    Log.e("click", "click");
    if (toolBar.expanded == false) {
      toolBar.arrowImage.addAction(rotateTo(0, 0.2f));
      toolBar.expanded = true;
    } else {
      toolBar.arrowImage.addAction(rotateTo(180, 0.2f));
      toolBar.expanded = false;
    }
    super.touchUp(event, x, y, pointer, button);
  }
}
