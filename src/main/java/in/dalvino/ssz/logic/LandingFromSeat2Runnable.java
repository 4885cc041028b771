/*
 * Ends a card-play run with frame animation variant 1. It removes the placeholder runner, plays
 * the jackpot sound at Settings.volume, shakes seat, and adds the effect at position[0],
 * position[1] on owner.screen.stage. Unlike LandingFromSeat2To0Runnable, it never vibrates,
 * whatever the seat. position needs at least two entries.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.FrameAnimationActor;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.RunAnimationActor;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

// 另一种特效掉落任务：与LandingFromSeat2To0Runnable类似但特效类型不同
final class LandingFromSeat2Runnable implements Runnable {
    final PlayCardAction owner;
    private final RunAnimationActor placeholder;
    private final float[] position;
    private final PlayerSeat seat;

    LandingFromSeat2Runnable(PlayCardAction owner, RunAnimationActor placeholder, float[] position, PlayerSeat seat) {
        this.owner = owner;
        this.placeholder = placeholder;
        this.position = position;
        this.seat = seat;
    }

    @Override
    public final void run() {
        placeholder.remove();
        CardNames.playSound(Assets.jackpotSound);
        FrameAnimationActor effect = new FrameAnimationActor(1);
        effect.setPosition(position[0], position[1]);
        seat.playShakeEffect();
        // The effect is added after the shake starts, so it draws above the seat.
        owner.screen.stage.addActor(effect);
    }
}
