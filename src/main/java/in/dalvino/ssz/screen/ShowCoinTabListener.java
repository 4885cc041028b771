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
        panel.rankScrollPane.setWidget(panel.scrollContent);
        panel.scrollContent.setVisible(true);
        panel.scrollContent.toFront();
        panel.coinTabDisabled.toFront();
        panel.levelTab.toFront();
        panel.matchTab.toFront();
        panel.levelGroup.setVisible(false);
        panel.levelGroup.toBack();
        panel.coinGroup.setVisible(true);
        panel.coinGroup.toFront();
        panel.levelHeaderLabel.setText("金币 ");
        panel.scoreMode = true;
        // 金币排行只在第一次切换时加载
        if (!panel.unusedFlag) {
            panel.loadRankingTask.run();
            panel.unusedFlag = true;
        }
    }
}
