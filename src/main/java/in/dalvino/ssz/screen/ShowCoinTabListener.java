/*
 * Switches the ranking screen to the coin tab on touch-up. It raises coinTabDown, then levelTab,
 * then matchTab, so later calls end up drawn above earlier ones. It shows the coin list, hides the
 * level list and relabels the header.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 显示金币Listener
 */
final class ShowCoinTabListener extends ClickListener {
    final RankingScreen panel;

    ShowCoinTabListener(RankingScreen rankingScreen) {
        this.panel = rankingScreen;
    }


    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        panel.scrollPane.setWidget(panel.listContent);
        panel.listContent.setVisible(true);
        panel.listContent.toFront();
        panel.coinTabDown.toFront();
        panel.levelTab.toFront();
        panel.matchTab.toFront();
        panel.levelList.setVisible(false);
        panel.levelList.toBack();
        panel.coinList.setVisible(true);
        panel.coinList.toFront();
        panel.levelHeader.setText("金币 ");
        // Set before the reload below, so the response, which is handled later on the GL thread,
        // is passed to showCoinRanking.
        panel.showingCoinRanking = true;
        // 金币排行只在第一次切换时加载
        if (!panel.coinRankingLoaded) {
            // coinRankingLoaded is set only after run returns; later coin tab presses reuse the
            // list already filled.
            panel.reloadTask.run();
            panel.coinRankingLoaded = true;
        }
    }
}
