package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides the panel the same way as cancel, then emits "[30]". ChangeTableListener emits the same
 * message.
 */
final class LobbyExitListener extends ClickListener
{
    LobbyExitListener(ExitRoomPanel exitroompanel)
    {
        panel = exitroompanel;
    }

    public final void touchUp(InputEvent inputevent, float f, float f1, int i, int j)
    {
        panel.addAction(Actions.moveTo(425F, 500F, 0.2F));
        panel.game.socket.emit("[30]");
        super.touchUp(inputevent, f, f1, i, j);
    }

    final ExitRoomPanel panel;
}
