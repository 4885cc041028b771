/*
 * On release of a touch on a claim overlay, logs a line and emits the string [4] on the game's
 * socket, then lets ClickListener run its own touchUp.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimRewardListener extends ClickListener {
    final ChestRewardPanel chestPanel;

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        System.out.println("发送领奖");
        chestPanel.game.socket.emit("[4]");
        super.touchUp(event, x, y, pointer, button);
    }

    ClaimRewardListener(ChestRewardPanel panel) {
        super();
        chestPanel = panel;
    }
}
