/*
 * Timer task that acts on a room-join reply array. Element 1 is a status code. When the player
 * gets in, element 2 is passed to Assets.session.setIndex before a new GameScreen replaces the
 * current screen.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.utils.Timer;

import in.dalvino.ssz.g.Assets;

import org.json.JSONArray;
import org.json.JSONException;

final class EnterRoomTask extends Timer.Task {
    final GameCenterScreen screen;
    private final JSONArray reply;

    EnterRoomTask(GameCenterScreen screen, JSONArray array) {
        this.screen = screen;
        this.reply = array;
    }

    @Override
    public final void run() {
        try {
            // Status 0 hides the wait panel and opens the recharge prompt, and 5 reports too many
            // coins; any other status counts as entry.
            if (this.reply.getInt(1) == 0) {
                this.screen.waitPanel.hide();
                this.screen.confirmDialog.showMessage("您的金币不足,是否立即充值?", 2);
            } else if (this.reply.getInt(1) == 5) {
                this.screen.waitPanel.hide();
                this.screen.game.sendMessage("您的金币超过了该房间的限制，请前往更高底注场去挑战玩家高手吧!");
            } else {
                Assets.session.setIndex(this.reply.getInt(2));
                this.screen.game.currentScreen = new GameScreen(this.screen.game);
                this.screen.game.setScreen(this.screen.game.currentScreen);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
