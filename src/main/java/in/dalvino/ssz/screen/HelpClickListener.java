/*
 * Opens the help panel on press: records a "help" analytics event, builds a new HelpPanel, stores
 * it in the screen's helpDialog so the screen's dispose can free it, and adds it to the stage.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.ui.HelpPanel;

final class HelpClickListener extends ClickListener {
    final GameCenterScreen screen;

    HelpClickListener(GameCenterScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.screen.game.activity, "help");
        this.screen.helpDialog = new HelpPanel(this.screen.game);
        this.screen.stage.addActor(this.screen.helpDialog);
        return super.touchDown(event, x, y, pointer, button);
    }
}
