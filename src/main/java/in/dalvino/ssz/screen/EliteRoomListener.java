/*
 * Click handler for a lobby button. It logs an analytics event, shows a waiting message, asks the
 * server over the game socket to join room 1302 and records that room id on the game.
 */
package in.dalvino.ssz.screen;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

final class EliteRoomListener extends ClickListener {
    final GameCenterScreen menu;

    EliteRoomListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    /**
     * Uses clicked, so it only fires when the press is released over the button.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MobclickAgent.onEvent(this.menu.game.activity, "jinying");
        // The wait panel goes up before the request, so the player sees it while the reply is
        // pending.
        this.menu.waitPanel.showMessage("正在进入游戏中...");
        this.menu.waitPanel.show();
        // QuickStartListener also requests room 1302, for high scores; keep the two in step.
        this.menu.game.socket.emit("[1,1302]");
        this.menu.game.roomId = 1302;
        Log.e("height", "click...............发送[1,1302]");
        super.clicked(event, x, y);
    }
}
