/*
 * Hides a RegisterPanel when its close button is released by scaling it to zero over 0.2 seconds,
 * the same hidden state the panel starts in; it stays in its parent.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelCloseListener extends ClickListener {
  final RegisterPanel panel;

  PanelCloseListener(final RegisterPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    panel.addAction(Actions.scaleTo(0f, 0f, 0.2f));
    super.touchUp(event, x, y, pointer, button);
  }
}
