/*
 * Click listener on the game screen that slides the bottom bar's panel to x = -400 over half a
 * second, but only for some clicks.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 *  面板隐藏
 */
final class PanelHideListener extends ClickListener {
    final GameScreen screen;

    PanelHideListener(GameScreen screen) {
        this.screen = screen;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The panel moves only when x is over 250 and y is over 60 and a bottom bar exists; a
        // click at (300, 40) or (200, 100) does nothing.
        if (x > 250 && y > 60 && screen.bottomBar != null) {
            screen.bottomBar.getPanel().addAction(Actions.moveTo(-400f, 0f, 0.5f));
        }
        super.clicked(event, x, y);
    }
}
