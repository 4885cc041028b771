/*
 * Shop button handler for MessageDialog. If loggedIn is true, it hides the dialog, records a
 * "mall" analytics event for the activity and calls openMall. Otherwise it shows a fixed message
 * and leaves the dialog open.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.game.GameApp;

final class DialogShopListener extends ClickListener
{
    DialogShopListener(MessageDialog messageDialog, GameApp gameApp)
    {
        dialog = messageDialog;
        game = gameApp;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        if(dialog.loggedIn.booleanValue())
        {
            dialog.panel.clearActions();
            dialog.panel.addAction(Actions.scaleTo(0.0F, 0.0F, 0.1F));
            // This is the same event and call as the OK button's action type 2.
            MobclickAgent.onEvent(game.activity, "mall");
            game.openMall();
        } else
            game.sendMessage("\u8BF7\u5148\u767B\u5F55");
        super.touchUp(event, x, y, pointer, button);
    }

    final MessageDialog dialog;
    private final GameApp game;
}
