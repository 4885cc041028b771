/*
 * Builds a modal change-password dialog as a scene2d group with a full-screen dimmer, a centred
 * frame, three tappable labels that collect passwords through the platform text prompt, and submit
 * and close buttons. The typed text lives in passwords, indexed like fields, and submit reads only
 * that array. Closing scales the group back to 0 without removing it, so the entered values stay
 * for the next opening.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import java.net.URLEncoder;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.Md5Util;
import in.dalvino.ssz.g.ServerConfig;
import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.net.FormPoster;
import in.dalvino.ssz.net.ResponseListener;

/**
 * Change-password form of the profile: old, new and confirmed password. It starts at scale 0;
 * the password button scales it up. Each outcome is a result code (1-6) for game.passwordChangeHandler, which
 * toasts it: 1, 2 and 4 are checked here, the server's changePassword answers the others.
 */
public final class PasswordPanel extends Group implements Disposable {
	final GameApp game;
	final ProfilePanel profile;
	final BitmapFont font;
	/**
	 * Index 0 is the old password, 1 the new and 2 the confirmation; all start empty, so
	 * submitting untouched fields gives code 1.
	 */
	final String[] passwords = {"", "", ""};
	final Label[] fields = new Label[3];

	public PasswordPanel(GameApp game, ProfilePanel profile) {
		this.game = game;
		this.profile = profile;
		Image dimmer = new Image(Assets.gameAtlas.findRegion("select"));
		dimmer.setSize(800, 480);
		addActor(dimmer);
		Image background = new Image(Assets.loginFrameAtlas.findRegion("bg"));
		background.setPosition((800 - background.getWidth()) / 2, (480 - background.getHeight()) / 2);
		addActor(background);
		// The panel owns this font, and dispose releases it.
		font = Assets.createFont("旧新确认密码*", 25);
		String[] titles = {"旧密码", "新密码", "确认密码"};
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new Label(titles[i], new Label.LabelStyle(font, Color.WHITE));
			fields[i].setSize(250, 50);
			// Rows sit at y 270, 210 and 150, 60 units apart from the top down.
			fields[i].setPosition(285, 270 - i * 60);
			// Each field gets its own listener carrying its index and title, so the input callback
			// knows which slot to fill and what to show when it is cleared.
			fields[i].addListener(new FieldListener(i, titles[i]));
			addActor(fields[i]);
		}
		ImageButton submitButton = new ImageButton(
				new TextureRegionDrawable(profile.atlas.findRegion("exchangPwd")),
				new TextureRegionDrawable(profile.atlas.findRegion("exchangPwdD")));
		submitButton.setPosition((800 - submitButton.getWidth()) / 2, 90);
		submitButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				submit();
			}
		});
		addActor(submitButton);
		ImageButton closeButton = new ImageButton(
				new TextureRegionDrawable(Assets.loginFrameAtlas.findRegion("close1")),
				new TextureRegionDrawable(Assets.loginFrameAtlas.findRegion("close2")));
		closeButton.setPosition(525, 395);
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addAction(Actions.scaleTo(0, 0, 0.2f));
			}
		});
		addActor(closeButton);
		// Scaling about the centre of the 800x480 layout makes the open and close animations grow
		// and shrink from the middle.
		setOrigin(400, 240);
		setScale(0);
	}

	/**
	 * The checks run in order, so an empty new password reports 1 even if the confirmation also
	 * differs. For example, new "abc" with confirmation "abd" gives 2, and a new password equal to
	 * the old gives 4. The post is made only when all three checks pass.
	 */
	final void submit() {
		if (passwords[1].length() == 0) {
			game.passwordChangeHandler.sendEmptyMessage(1);
		} else if (!passwords[1].equals(passwords[2])) {
			game.passwordChangeHandler.sendEmptyMessage(2);
		} else if (passwords[1].equals(passwords[0])) {
			game.passwordChangeHandler.sendEmptyMessage(4);
		} else {
			// Kept final so the response callback stores the same hash the server was sent.
			final String newPwd = Md5Util.md5(passwords[1]).toLowerCase();
			FormPoster.post(ServerConfig.baseUrl + "changePassword", "username=" + URLEncoder.encode(profile.username)
					+ "&oldPwd=" + Md5Util.md5(passwords[0]).toLowerCase() + "&newPwd=" + newPwd,
					new ResponseListener() {
						@Override
						public void onResponse(String response) {
							// The body must be a bare integer after trimming; anything else makes
							// parseInt throw inside the callback, and no code reaches the handler.
							int code = Integer.parseInt(response.trim());
							if (code == 5) {
								// the next automatic login and the session's requests send the new password
								CardNames.saveLogin(game.preferences, profile.username, newPwd);
								Assets.session.setPassword(newPwd);
							}
							// Every parsed code, 5 or not, goes to the same handler as the local
							// checks.
							game.passwordChangeHandler.sendEmptyMessage(code);
						}
					});
		}
	}

	@Override
	public final void dispose() {
		font.dispose();
	}

	/** Asks for one of the three passwords and shows it masked. */
	final class FieldListener extends ClickListener implements Input.TextInputListener {
		final int index;
		final String title;

		FieldListener(int index, String title) {
			this.index = index;
			this.title = title;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// The prompt opens empty, so entering a field again replaces its value rather than
			// editing it.
			Gdx.input.getTextInput(this, "请输入" + title, "");
		}

		@Override
		public void input(String text) {
			// Trimmed, so a blank-only entry counts as empty and brings the title back; a
			// cancelled prompt changes nothing.
			passwords[index] = text.trim();
			fields[index].setText(passwords[index].length() == 0 ? title : "******");
		}

		@Override
		public void canceled() {
		}
	}
}
