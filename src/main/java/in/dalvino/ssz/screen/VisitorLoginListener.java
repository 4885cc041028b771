/*
 * Hands the release of a touch on its actor to game.login360, then lets ClickListener update its
 * pressed state.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 游客按钮：通过360登录
final class VisitorLoginListener extends ClickListener {
    final LoginScreen screen;

    VisitorLoginListener(LoginScreen loginScreen) {
        super();
        screen = loginScreen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer,
            int button) {
        screen.game.login360();
        super.touchUp(event, x, y, pointer, button);
    }
}
