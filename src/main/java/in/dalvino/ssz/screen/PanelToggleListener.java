/*
 * Toggles the exit panel at x = 425 between y = 210 and y = 500, each move taking 0.2 seconds.
 * GameScreen.exitPanelShown records which position was last requested, and that record picks the
 * direction of the next click.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 *  面板展开/收起
 */
final class PanelToggleListener extends ClickListener {
    final GameScreen screen;

    PanelToggleListener(GameScreen screen) {
        this.screen = screen;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The flag changes when the move is queued, not when the animation ends.
        if (!screen.exitPanelShown) {
            screen.exitPanel.addAction(Actions.moveTo(425f, 210f, 0.2f));
            screen.exitPanelShown = true;
        } else {
            screen.exitPanel.addAction(Actions.moveTo(425f, 500f, 0.2f));
            screen.exitPanelShown = false;
        }
        super.clicked(event, x, y);
    }
}
