/*
 * Click handler for the profile panel's avatar button: it asks the platform activity, reached
 * through the panel's game, to open an image picker.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarButtonListener extends ClickListener {
	final ProfilePanel parent;

	AvatarButtonListener(ProfilePanel panel) {
		this.parent = panel;
	}

	public final void clicked(InputEvent event, float x,
			float y) {
		this.parent.game.activity.showImagePicker();
		super.clicked(event, x, y);
	}
}
