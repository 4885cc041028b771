package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 *  面板展开/收起
 */
final class PanelToggleListener extends ClickListener {
    final GameScreen game;

    PanelToggleListener(GameScreen game) {
        this.game = game;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!game.exitPanelShown) {
            game.exitPanel.addAction(Actions.moveTo(425f, 210f, 0.2f));
            game.exitPanelShown = true;
        } else {
            game.exitPanel.addAction(Actions.moveTo(425f, 500f, 0.2f));
            game.exitPanelShown = false;
        }
        super.clicked(event, x, y);
    }
}
