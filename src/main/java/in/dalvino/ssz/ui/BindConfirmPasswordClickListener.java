/*
 * On release, opens the Gdx text-input dialog for the confirm password, prefilled with
 * BindDialog's current confirmPassword, and sends the entry to ConfirmPasswordInputListener.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BindConfirmPasswordClickListener extends ClickListener {
	final BindDialog panel;

	BindConfirmPasswordClickListener(BindDialog panel) {
		this.panel=panel;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		Gdx.input.getTextInput(new ConfirmPasswordInputListener(this), "请输游戏确认密码", panel.confirmPassword);
	}
}
