/*
 * Ends a card-play run with frame animation variant 0. It removes the placeholder runner and may
 * vibrate. It then plays the jackpot sound at Settings.volume, shakes seat, and adds the effect at
 * position[0], position[1] on owner.screen.stage. position needs at least two entries.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.FrameAnimationActor;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.RunAnimationActor;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

// 特殊牌型掉落效果任务：移除占位动画，显示掉落特效
final class LandingFromSeat2To0Runnable implements Runnable {
    final PlayCardAction owner;
    private final RunAnimationActor placeholder;
    private final PlayerSeat seat;
    private final float[] position;

    LandingFromSeat2To0Runnable(PlayCardAction owner, RunAnimationActor placeholder, PlayerSeat seat, float[] position) {
        this.owner = owner;
        this.placeholder = placeholder;
        this.seat = seat;
        this.position = position;
    }

    @Override
    public final void run() {
        placeholder.remove();
        // 0号座位额外播放提示
        if (seat.getSeat() == 0) {
            // The vibrate call still does nothing when the vibrate setting is off.
            CardNames.vibrate();
        }

        CardNames.playSound(Assets.jackpotSound);
        // Variant 0, the same one the seat-0 landing from seat 3 uses.
        FrameAnimationActor effect = new FrameAnimationActor(0);
        effect.setPosition(position[0], position[1]);
        seat.playShakeEffect();
        owner.screen.stage.addActor(effect);
    }
}
