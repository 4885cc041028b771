/*
 * Rank button handler for MessageDialog. When the dialog's loggedIn flag is true, it hides the
 * dialog and switches to a new RankingScreen built from the session user. Otherwise it shows a
 * fixed message through the game and leaves the dialog as it is.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.screen.RankingScreen;
import in.dalvino.ssz.g.Assets;

final class DialogRankListener extends ClickListener
{
    DialogRankListener(MessageDialog messageDialog, GameApp gameApp)
    {
        dialog = messageDialog;
        game = gameApp;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        // loggedIn is the flag the MessageDialog constructor stored from its isLoggedIn argument.
        if(dialog.loggedIn.booleanValue())
        {
            // clearActions stops any show animation before the shrink starts.
            dialog.panel.clearActions();
            dialog.panel.addAction(Actions.scaleTo(0.0F, 0.0F, 0.1F));
            // Opens the ranking screen for the session user with the level and coins as strings.
            game.setScreen(new RankingScreen(game, Assets.session.getName(), String.valueOf(Assets.session.getLevel()), String.valueOf(Assets.session.getScore())));
        } else
            game.sendMessage("\u8BF7\u5148\u767B\u5F55");
        super.touchUp(event, x, y, pointer, button);
    }

    final MessageDialog dialog;
    private final GameApp game;
}
