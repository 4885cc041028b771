/*
 * Slides the toolbar's panel back to x -400, its off-screen start, over 0.5 s when the close image
 * is clicked. expanded and the arrow are left unchanged.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToolBarCloseListener extends ClickListener {
  final ToolBarRight toolBar;

  ToolBarCloseListener(ToolBarRight toolBar) {
    super();
    this.toolBar = toolBar;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    toolBar.panel.addAction(moveTo(-400, 0, 0.5f));
    super.clicked(event, x, y);
  }
}
