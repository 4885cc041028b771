/*
 * Switches the ranking screen to the level tab on touch-up. It raises levelTabDown, then coinTab,
 * then matchTab, shows the level list, hides the coin list and relabels the header. It leaves
 * showingCoinRanking and coinRankingLoaded as they are and sends no request.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 显示等级Listener
 */
final class ShowLevelTabListener extends ClickListener {
    final RankingScreen panel;

    ShowLevelTabListener(RankingScreen rankingScreen) {
        this.panel = rankingScreen;
    }


    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        panel.scrollPane.setWidget(panel.listContent);
        panel.listContent.setVisible(true);
        panel.listContent.toFront();
        panel.levelTabDown.toFront();
        panel.coinTab.toFront();
        panel.matchTab.toFront();
        panel.levelList.setVisible(true);
        panel.levelList.toFront();
        panel.coinList.setVisible(false);
        panel.coinList.toBack();
        panel.levelHeader.setText("等级");
        super.touchUp(event, x, y, pointer, button);

    }
}
