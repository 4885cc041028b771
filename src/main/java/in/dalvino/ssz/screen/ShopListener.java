package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

final class ShopListener extends ClickListener {
    final GameCenterScreen menu;

    ShopListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.menu.game.activity, "shop");
        // Hands off entirely to game.openMall; unlike the room listeners it shows no wait panel.
        this.menu.game.openMall();
        super.touchUp(event, x, y, pointer, button);
    }
}
