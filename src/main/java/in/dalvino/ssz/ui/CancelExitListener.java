package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A release only slides the panel to (425, 500) over 0.2 s. Nothing is sent.
 */
final class CancelExitListener extends ClickListener
{
    CancelExitListener(ExitRoomPanel exitroompanel)
    {
        panel = exitroompanel;
    }

    public final void touchUp(InputEvent inputevent, float f, float f1, int i, int j)
    {
        panel.addAction(Actions.moveTo(425F, 500F, 0.2F));
        super.touchUp(inputevent, f, f1, i, j);
    }

    final ExitRoomPanel panel;
}
