/*
 * Touch-up listener for the brawl tab of the ranking screen. It only relabels the list header. The
 * visible list and showingCoinRanking stay as they were.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 显示火拼Listener
 */
final class ShowBrawlTabListener extends ClickListener {
    final RankingScreen panel;

    ShowBrawlTabListener(RankingScreen rankingScreen) {
        this.panel = rankingScreen;
    }


    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        panel.levelHeader.setText("火拼");
        super.touchUp(event, x, y, pointer, button);
    }
}
