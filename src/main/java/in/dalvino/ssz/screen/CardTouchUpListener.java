package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 触摸抬起时将服务器面板置前并恢复原始大小
final class CardTouchUpListener extends ClickListener {
    final LoginScreen screen;

    CardTouchUpListener(LoginScreen gameScreen) {
        super();
        screen = gameScreen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer,
            int button) {
        screen.serverPanel.clearActions();
        screen.serverPanel.toFront();
        screen.serverPanel.addAction(Actions.scaleTo(1, 1, 0.2f));
        super.touchUp(event, x, y, pointer, button);
    }
}
