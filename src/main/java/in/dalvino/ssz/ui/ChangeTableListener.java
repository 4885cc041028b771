/*
 * Handles the change-table button. It slides the exit panel to (425, 500), raises the shared
 * Settings.changeTableRequested flag, then emits "[30]" on the game socket.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.g.Settings;

final class ChangeTableListener extends ClickListener
{
    ChangeTableListener(ExitRoomPanel exitRoomPanel)
    {
        panel = exitRoomPanel;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        panel.addAction(Actions.moveTo(425F, 500F, 0.2F));
        // The lobby button emits the same "[30]". Only this flag, set before the emit, lets code
        // that reads it tell the two cases apart.
        Settings.changeTableRequested = true;
        panel.game.socket.emit("[30]");
        super.touchUp(event, x, y, pointer, button);
    }

    final ExitRoomPanel panel;
}
