/*
 * Final step of the seat 2 to seat 1 run. The sound plays at Settings.volume, and the animation is
 * placed at positions[0], positions[1] on the owning screen's stage. Nothing here checks either
 * seat, so the caller chooses this class by the pair of seats. positions must hold at least two
 * values.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.FrameAnimationActor;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.RunAnimationActor;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

/**
 * Landing step for seat 2 to seat 1. It removes the runner, plays the jackpot sound, shakes the
 * target and adds frame animation variant 0.
 */
final class LandingFromSeat2To1Runnable implements Runnable {
final PlayCardAction owner;
	private final RunAnimationActor effect;
	private final float[] positions;
	private final PlayerSeat target;

	LandingFromSeat2To1Runnable(PlayCardAction owner,RunAnimationActor eff, float[] pos,
			PlayerSeat tg) {
		this.owner = owner;
		effect = eff;
		positions = pos;
		target = tg;
	}

	@Override
	public final void run() {
		effect.remove();
		CardNames.playSound(Assets.jackpotSound);
		FrameAnimationActor anim = new FrameAnimationActor(0);
		anim.setPosition(positions[0],positions[1]);
		target.playShakeEffect();
		// Added after the shake starts, so it draws above actors already on the stage.
		owner.screen.stage.addActor(anim);
	}
}
