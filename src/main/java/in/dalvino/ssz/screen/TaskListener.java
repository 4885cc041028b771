/*
 * Opens the task screen on release. It logs an analytics event, builds a TaskScreen from the
 * session's name and score plus the game, and makes it the current screen. A new TaskScreen is
 * created on every release.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.screen.task.TaskScreen;
import in.dalvino.ssz.g.Assets;

final class TaskListener extends ClickListener {
    final GameCenterScreen menu;

    TaskListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.menu.game.activity, "task");
        TaskScreen taskScreen = new TaskScreen(Assets.session.getName(), Assets.session.getScore(), this.menu.game);
        this.menu.game.setScreen(taskScreen);
        super.touchUp(event, x, y, pointer, button);
    }
}
