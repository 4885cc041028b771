/*
 * Final step of the seat 1 to seat 3 run. The sound plays at Settings.volume, and the effect is
 * placed at positions[0], positions[1] on the owning screen's stage. Nothing here checks the seat,
 * so the caller picks this class by the pair of seats. positions must hold at least two values.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.FrameAnimationActor;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.RunAnimationActor;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

/**
 * Landing step for seat 1 to seat 3. It removes the runner, plays the jackpot sound, shakes the
 * target and adds frame animation variant 1 at the destination.
 */
final class LandingFromSeat1To3Runnable implements Runnable {
final PlayCardAction owner;
	private final RunAnimationActor effect;
	private final float[] positions;
	private final PlayerSeat target;

	LandingFromSeat1To3Runnable(PlayCardAction owner,RunAnimationActor eff, float[] pos,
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
		// Variant 1 here matches the other landings aimed at seat 3, while the general seat-1
		// landing uses variant 0.
		FrameAnimationActor anim = new FrameAnimationActor(1);
		anim.setPosition(positions[0],positions[1]);
		target.playShakeEffect();
		owner.screen.stage.addActor(anim);
	}
}
