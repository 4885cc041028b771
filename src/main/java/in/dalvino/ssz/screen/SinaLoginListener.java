package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SinaLoginListener extends ClickListener {
    final LoginScreen login;

    SinaLoginListener(LoginScreen login) {
        this.login = login;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Posts empty message 2 to shareHandler; the QQ button posts 1 to the same handler.
        this.login.game.shareHandler.sendEmptyMessage(2);
        super.touchUp(event, x, y, pointer, button);
    }
}
