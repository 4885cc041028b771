package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.g.Settings;

/**
 * Emits the same "[30]" as the lobby button. Settings.changeTableRequested is set first, and that
 * flag alone tells the two apart.
 */
final class ChangeTableListener extends ClickListener
{
    ChangeTableListener(ExitRoomPanel exitroompanel)
    {
        panel = exitroompanel;
    }

    public final void touchUp(InputEvent inputevent, float f, float f1, int i, int j)
    {
        panel.addAction(Actions.moveTo(425F, 500F, 0.2F));
        Settings.changeTableRequested = true;
        panel.game.socket.emit("[30]");
        super.touchUp(inputevent, f, f1, i, j);
    }

    final ExitRoomPanel panel;
}
