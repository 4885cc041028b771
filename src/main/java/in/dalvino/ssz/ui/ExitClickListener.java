/*
 * On touch release, shrinks the whole ChestRewardPanel to scale zero over 0.2 s. The panel is
 * neither removed nor disposed here, so it stays in the stage and keeps acting.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener extends ClickListener {
    final ChestRewardPanel chestPanel;

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        chestPanel.addAction(Actions.scaleTo(0, 0, 0.2f));
        super.touchUp(event, x, y, pointer, button);
    }

    ExitClickListener(ChestRewardPanel panel) {
        super();
        chestPanel = panel;
    }
}
