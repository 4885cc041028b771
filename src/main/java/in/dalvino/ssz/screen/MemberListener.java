/*
 * Click handler that shows a not-yet-open message through game.sendMessage and logs the click,
 * without sending anything to the server.
 */
package in.dalvino.ssz.screen;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MemberListener extends ClickListener {
    final GameCenterScreen menu;

    MemberListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.menu.game.sendMessage("尚未开放");
        Log.e("member", "click...............");
        super.clicked(event, x, y);
    }
}
