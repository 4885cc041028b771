/*
 * First half of a score icon flip: after one second it squashes the current icon to zero width
 * over 0.2 seconds, then queues FlipInStep on the panel's scheduler to finish the flip.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import in.dalvino.ssz.g.TimedEffect;

final class FlipOutStep extends TimedEffect {
	final SalaryScorePanel parent;

	FlipOutStep(SalaryScorePanel panel) {
		super(1.0F);
		this.parent = panel;
	}

	@Override
	public final void onExpire() {
		this.parent.scoreIcons[this.parent.scoreIndex]
				.addAction(Actions.scaleTo(0.0F, 1.0F, 0.2F));
		this.parent.scheduler.add(new FlipInStep(this));
		super.onExpire();
	}
}
