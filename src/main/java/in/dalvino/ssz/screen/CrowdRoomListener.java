/*
 * Enters room 1301 when clicked. It logs an analytics event, shows the menu's wait panel with an
 * entering message, sends the join request [1,1301] over the socket and records 1301 as the game's
 * roomId.
 */
package in.dalvino.ssz.screen;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

final class CrowdRoomListener extends ClickListener {
    final GameCenterScreen menu;

    CrowdRoomListener(GameCenterScreen gameCenterScreen) {
        this.menu = gameCenterScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MobclickAgent.onEvent(this.menu.game.activity, "dazhong");
        this.menu.waitPanel.showMessage("正在进入游戏中...");
        this.menu.waitPanel.show();
        this.menu.game.socket.emit("[1,1301]");
        // roomId is set after the emit, to the same value QuickStartListener uses for players with
        // lower scores.
        this.menu.game.roomId = 1301;
        Log.e("common", "click...............");
        super.clicked(event, x, y);
    }
}
