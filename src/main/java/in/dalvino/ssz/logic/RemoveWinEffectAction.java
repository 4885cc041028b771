/*
 * Five seconds after being queued, removes the win particle burst from the stage, disposes of it,
 * and then runs the base expiry.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.ParticleBurst;
import in.dalvino.ssz.g.TimedEffect;

final class RemoveWinEffectAction extends TimedEffect {
	private final ParticleBurst effect;
	final ShowWinEffectAction owner;

	RemoveWinEffectAction(ShowWinEffectAction owner,ParticleBurst effect) {
		super(5.0f);
		this.owner = owner;
		this.effect = effect;
	}

	@Override
	public final void onExpire() {

		effect.remove();
		effect.dispose();
		super.onExpire();
	}
}
