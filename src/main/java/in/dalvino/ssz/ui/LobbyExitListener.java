/*
 * Lobby button handler. It slides the exit panel to (425, 500) and emits "[30]" on the game
 * socket. Unlike the change-table handler, it leaves Settings.changeTableRequested untouched.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LobbyExitListener extends ClickListener
{
    LobbyExitListener(ExitRoomPanel exitRoomPanel)
    {
        panel = exitRoomPanel;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        panel.addAction(Actions.moveTo(425F, 500F, 0.2F));
        panel.game.socket.emit("[30]");
        super.touchUp(event, x, y, pointer, button);
    }

    final ExitRoomPanel panel;
}
