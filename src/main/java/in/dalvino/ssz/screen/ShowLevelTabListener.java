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
        panel.rankScrollPane.setWidget(panel.scrollContent);
        panel.scrollContent.setVisible(true);
        panel.scrollContent.toFront();
        panel.levelTabDisabled.toFront();
        panel.coinTab.toFront();
        panel.matchTab.toFront();
        panel.levelGroup.setVisible(true);
        panel.levelGroup.toFront();
        panel.coinGroup.setVisible(false);
        panel.coinGroup.toBack();
        panel.levelHeaderLabel.setText("等级");
        super.touchUp(event, x, y, pointer, button);

    }
}
