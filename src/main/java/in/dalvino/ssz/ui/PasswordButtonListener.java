/*
 * Click handler that builds a new PasswordPanel for the profile panel, adds it as a child, and
 * animates its scale to full size over 0.2 seconds.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PasswordButtonListener extends ClickListener {
	final ProfilePanel parent;

	PasswordButtonListener(ProfilePanel panel) {
		this.parent = panel;
	}

	public final void clicked(InputEvent event, float x,
			float y) {
		// The new panel is stored in exchangePanel, so ProfilePanel.dispose can free it.
		this.parent.exchangePanel = new PasswordPanel(this.parent.game,
				this.parent);
		this.parent.addActor(this.parent.exchangePanel);
		this.parent.exchangePanel.addAction(Actions.scaleTo(1.0F, 1.0F, 0.2F));
		super.clicked(event, x, y);
	}
}
