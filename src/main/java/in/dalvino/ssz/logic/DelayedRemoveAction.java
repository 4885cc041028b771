/*
 * A timed effect bound to a DelayedResultTask owner. When it expires, it removes its particle
 * burst from the display, disposes it and then runs the base expiry.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.ParticleBurst;
import in.dalvino.ssz.g.TimedEffect;

final class DelayedRemoveAction extends TimedEffect {
	final DelayedResultTask owner;
	private final ParticleBurst effect;

	DelayedRemoveAction(DelayedResultTask owner,ParticleBurst effect) {
		super(5f);
		this.owner = owner;
		this.effect = effect;
	}

	@Override
	public final void onExpire() {// 取消粒子
		effect.remove();
		effect.dispose();
		super.onExpire();
	}
}
