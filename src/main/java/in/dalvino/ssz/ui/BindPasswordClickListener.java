/*
 * Same flow as the confirm-password listener but for the password field: super.touchUp runs first,
 * then the input dialog opens prefilled with panel.password.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BindPasswordClickListener extends ClickListener {
	final BindDialog panel;

	BindPasswordClickListener(BindDialog dialog) {
		this.panel=dialog;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		Gdx.input.getTextInput(new PasswordInputListener(this), "请输游戏密码", panel.password);
	}
}
