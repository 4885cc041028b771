/*
 * When the cancel button is released, this slides the exit panel to (425, 500) over 0.2 seconds
 * and sends nothing on the socket.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelExitListener extends ClickListener
{
    CancelExitListener(ExitRoomPanel exitRoomPanel)
    {
        panel = exitRoomPanel;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        // The change-table and lobby handlers use the same move, so all three buttons leave the
        // panel in the same position.
        panel.addAction(Actions.moveTo(425F, 500F, 0.2F));
        super.touchUp(event, x, y, pointer, button);
    }

    final ExitRoomPanel panel;
}
