/*
 * Brings LoginScreen's registerPanel above its siblings with a short scale-up when a touch on the
 * owning actor ends.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 触摸抬起时将注册面板置前并恢复原始大小
final class ShowRegisterPanelListener extends ClickListener {
    final LoginScreen screen;

    ShowRegisterPanelListener(LoginScreen loginScreen) {
        super();
        screen = loginScreen;
    }

    /**
     * touchUp fires on any release of a press that began here, even off the button.
     */
    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer,
            int button) {
        // Cancels a scale still running, so the new one starts from the panel's current size.
        screen.registerPanel.clearActions();
        screen.registerPanel.toFront();
        screen.registerPanel.addAction(Actions.scaleTo(1, 1, 0.2f));
        super.touchUp(event, x, y, pointer, button);
    }
}
