/*
 * Second half of a score icon flip: after 0.2 seconds it swaps the current icon's image for the
 * "score" region and scales the icon back to full width over 0.2 seconds.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.g.TimedEffect;

final class FlipInStep extends TimedEffect {
	final FlipOutStep parent;

	FlipInStep(FlipOutStep step) {
		super(0.2F);
		this.parent = step;
	}

	@Override
	public final void onExpire() {
		// The panel is reached through FlipOutStep, and scoreIndex picks which entry of scoreIcons
		// changes.
		this.parent.parent.scoreIcons[this.parent.parent.scoreIndex]
				.setDrawable(new TextureRegionDrawable(this.parent.parent.atlas
						.findRegion("score")));
		this.parent.parent.scoreIcons[this.parent.parent.scoreIndex]
				.addAction(Actions.scaleTo(1.0F, 1.0F, 0.2F));
		super.onExpire();
	}
}
