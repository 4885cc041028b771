/*
 * Switches to RankingScreen when a touch is released, after logging a "ranking" analytics event.
 * The new screen is given the session's name, level and score, with the last two turned into
 * strings.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.g.Assets;

final class RankingClickListener extends ClickListener {
    final GameCenterScreen screen;

    RankingClickListener(GameCenterScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.screen.game.activity, "ranking");
        this.screen.game.setScreen(new RankingScreen(this.screen.game, Assets.session.getName(), String.valueOf(Assets.session.getLevel()), new StringBuilder(String.valueOf(Assets.session.getScore())).toString()));
        super.touchUp(event, x, y, pointer, button);
    }
}
