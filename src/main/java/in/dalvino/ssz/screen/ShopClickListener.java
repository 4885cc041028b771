/*
 * Click listener that records a "shop" analytics event through MobclickAgent with the game's
 * activity, then opens the in-game mall through game.openMall.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

/**
 *  商店点击Listener
 */
final class ShopClickListener extends ClickListener {
    final GameScreen screen;

    ShopClickListener(GameScreen screen) {
        this.screen = screen;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MobclickAgent.onEvent(screen.game.activity,"shop");
        screen.game.openMall();
        super.clicked(event, x, y);
    }
}
