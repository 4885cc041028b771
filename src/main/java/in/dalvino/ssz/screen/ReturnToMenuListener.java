/*
 * Click listener on the ranking screen that goes back to the game center screen. It reuses
 * game.loadingScreen when one exists. Otherwise it builds a new GameCenterScreen, and that screen
 * is not kept, so each such return builds another one.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.game.GameApp;

/**
 * 返回主界面Listener
 */
final class ReturnToMenuListener extends ClickListener {
    final RankingScreen panel;
    private final GameApp game;

    ReturnToMenuListener(RankingScreen rankingScreen, GameApp game) {
        this.panel = rankingScreen;
        this.game = game;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (game.loadingScreen != null) {
            game.setScreen(game.loadingScreen);
        } else {
            game.setScreen(new GameCenterScreen(game));
        }
    }
}
