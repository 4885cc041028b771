package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

/**
 *  商店点击Listener
 */
final class ShopClickListener extends ClickListener {
    final GameScreen game;

    ShopClickListener(GameScreen game) {
        this.game = game;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MobclickAgent.onEvent(game.game.activity,"shop");
        game.game.openMall();
        super.clicked(event, x, y);
    }
}
