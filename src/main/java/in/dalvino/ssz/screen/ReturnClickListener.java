package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 返回按钮：退出游戏
final class ReturnClickListener extends ClickListener {
    final LoginScreen screen;

    ReturnClickListener(LoginScreen gameScreen) {
        super();
        screen = gameScreen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer,
            int button) {
        screen.game.login360();
        super.touchUp(event, x, y, pointer, button);
    }
}
