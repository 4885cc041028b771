package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QqLoginListener extends ClickListener {
    final LoginScreen login;

    QqLoginListener(LoginScreen login) {
        this.login = login;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Posts empty message 1 to shareHandler; the Sina button posts 2 to the same handler.
        this.login.game.shareHandler.sendEmptyMessage(1);
        super.touchUp(event, x, y, pointer, button);
    }
}
