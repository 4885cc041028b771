/*
 * Logs out when released: records an analytics event, shows the menu's wait panel with a
 * logging-out message and sends [29] over the socket. The listener itself neither hides the wait
 * panel nor changes screen.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

final class LogoutListener extends ClickListener {
    final GameCenterScreen menu;

    LogoutListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.menu.game.activity, "logout");
        this.menu.waitPanel.showMessage("正在注销中...");
        this.menu.waitPanel.show();
        this.menu.game.socket.emit("[29]");
        super.touchUp(event, x, y, pointer, button);
    }
}
