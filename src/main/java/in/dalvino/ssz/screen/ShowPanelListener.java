/*
 * Opens the login panel on release. toFront draws it above the other stage actors, then it scales
 * from its hidden zero size to full size over 0.2 seconds.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowPanelListener extends ClickListener {
    final LoginScreen login;

    ShowPanelListener(LoginScreen login) {
        this.login = login;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.login.loginPanel.toFront();
        this.login.loginPanel.addAction(Actions.scaleTo(1, 1, 0.2f));
        super.touchUp(event, x, y, pointer, button);
    }
}
