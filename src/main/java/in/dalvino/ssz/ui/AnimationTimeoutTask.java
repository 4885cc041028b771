/*
 * Timed task that, once it expires, detaches a FrameAnimationActor from its parent and frees its
 * sprite-sheet texture.
 */
package in.dalvino.ssz.ui;

import in.dalvino.ssz.g.TimedEffect;

final class AnimationTimeoutTask extends TimedEffect {
	AnimationTimeoutTask(FrameAnimationActor animationActor) {
		super(1.5F);
		actor = animationActor;
	}

	public final void onExpire() {
		actor.remove();
		actor.dispose();
		super.onExpire();
	}

	final FrameAnimationActor actor;
}
