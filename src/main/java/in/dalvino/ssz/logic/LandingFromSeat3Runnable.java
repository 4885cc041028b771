/*
 * Ends every card-play run that starts at seat 3. It removes the runner, checks for a seat-0
 * target, and then plays the jackpot sound at Settings.volume and shakes the target. The animation
 * is added at positions[0], positions[1] on owner.screen.stage. positions needs at least two
 * entries.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.FrameAnimationActor;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.RunAnimationActor;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

/**
 * Landing step used for every target from seat 3. It calls vibrate only for a target at seat 0 and
 * uses frame animation variant 0.
 */
final class LandingFromSeat3Runnable implements Runnable {
final PlayCardAction owner;
	private final RunAnimationActor effect;
	private final PlayerSeat target;
	private final float[] positions;

	LandingFromSeat3Runnable(PlayCardAction owner,RunAnimationActor eff, PlayerSeat tg, float[] pos) {
		this.owner = owner;
		effect = eff;
		target = tg;
		positions = pos;
	}

	@Override
	public final void run() {
		effect.remove();
		// Only a target at seat 0 triggers the vibrate call.
		if(target.getSeat()==0){
			// The vibrate call still does nothing when the vibrate setting is off.
			CardNames.vibrate();
		}
		CardNames.playSound(Assets.jackpotSound);
		FrameAnimationActor anim = new FrameAnimationActor(0);
		anim.setPosition(positions[0],positions[1]);
		target.playShakeEffect();
		// Added last, so the animation draws above the shaken seat.
		owner.screen.stage.addActor(anim);
	}
}
