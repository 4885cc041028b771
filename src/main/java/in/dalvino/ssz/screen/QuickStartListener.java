/*
 * Quick start on release: logs an analytics event and shows the wait panel. It then picks a room
 * by the session score, sends the join request for that room and sets game.roomId to match.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.g.Assets;

final class QuickStartListener extends ClickListener {
    final GameCenterScreen menu;

    QuickStartListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.menu.game.activity, "quickStart");
        this.menu.waitPanel.showMessage("快速开始中...");
        this.menu.waitPanel.show();
        // players below 50000 points go to room 1301, the rest to 1302
        if(Assets.session.getScore() < 50000) {
            this.menu.game.socket.emit("[1,1301]");
            // roomId always matches the room just requested.
            this.menu.game.roomId = 1301;
        }else {
            // A score of exactly 50000 takes this branch: 49999 joins 1301 and 50000 joins 1302.
            this.menu.game.socket.emit("[1,1302]");
            this.menu.game.roomId = 1302;
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
