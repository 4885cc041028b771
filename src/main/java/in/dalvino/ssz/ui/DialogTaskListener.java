/*
 * Task button handler for MessageDialog. When loggedIn is true, it hides the dialog and switches
 * to a new TaskScreen for the session user's name and score. Otherwise it shows a fixed message
 * through the game.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.screen.task.TaskScreen;
import in.dalvino.ssz.g.Assets;

final class DialogTaskListener extends ClickListener
{
    DialogTaskListener(MessageDialog messageDialog, GameApp gameApp)
    {
        dialog = messageDialog;
        game = gameApp;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        if(dialog.loggedIn.booleanValue())
        {
            // clearActions stops any show animation before the shrink starts.
            dialog.panel.clearActions();
            dialog.panel.addAction(Actions.scaleTo(0.0F, 0.0F, 0.1F));
            game.setScreen(new TaskScreen(Assets.session.getName(), Assets.session.getScore(), game));
            super.touchUp(event, x, y, pointer, button);
        } else
            game.sendMessage("\u8BF7\u5148\u767B\u5F55");
    }

    final MessageDialog dialog;
    private final GameApp game;
}
