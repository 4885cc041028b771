/*
 * Builds the login window as a scene2d group: a centred background, login, close and two share
 * buttons, and two tappable labels for name and password, each wired to its own listener. The
 * panel holds the username and password strings that the dialogs write and the login listener
 * reads. Both begin as placeholder text, which the login listener rejects. The group starts at
 * zero scale about the screen centre, so something must scale it up to show it, and the close
 * listener scales it back to zero. The font it creates belongs to the panel and is released in
 * dispose.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

public final class LoginPanel extends Group implements Disposable {

	Image background;
	ImageButton loginButton;
	ImageButton closeButton;
	ImageButton qqButton;
	ImageButton sinaButton;
	Label usernameLabel;
	Label passwordLabel;
	BitmapFont font;

	/**
	 * Starts as the placeholder shown in the label, which is also the value the login listener
	 * checks for; replaced by the username dialog or setUsername.
	 */
	String username = "用户名";
	/**
	 * Holds the placeholder until set; when set through the password dialog it is the lowercase
	 * MD5 hex of the typed text, not the text itself.
	 */
	String password = "密码";
	GameApp game;

	public LoginPanel(GameApp game, LoadingPanel loading) {
		this.game = game;
		background = new Image(Assets.loginFrameAtlas.findRegion("bg"));
		// Centres the background in an 800 by 480 area, e.g. a 500 wide image gets x = (800 - 500)
		// / 2 = 150.
		background.setPosition((800 - background.getWidth()) / 2,
				(480 - background.getHeight()) / 2);
		loginButton = new ImageButton(new TextureRegionDrawable(
				Assets.loginFrameAtlas.findRegion("login1")),
				new TextureRegionDrawable(
						Assets.loginFrameAtlas.findRegion("login2")));
		closeButton = new ImageButton(new TextureRegionDrawable(
				Assets.loginFrameAtlas.findRegion("close1")),
				new TextureRegionDrawable(
						Assets.loginFrameAtlas.findRegion("close2")));
		qqButton = new ImageButton(new TextureRegionDrawable(
				Assets.loginFrameAtlas.findRegion("qq1")),
				new TextureRegionDrawable(
						Assets.loginFrameAtlas.findRegion("qq2")));
		sinaButton = new ImageButton(new TextureRegionDrawable(
				Assets.loginFrameAtlas.findRegion("sina1")),
				new TextureRegionDrawable(
						Assets.loginFrameAtlas.findRegion("sina2")));
		closeButton.setPosition(525, 395);
		loginButton.setPosition(240, 120);
		qqButton.setPosition(420, 60);
		sinaButton.setPosition(490, 60);
		this.addActor(background);
		this.addActor(loginButton);
		this.addActor(closeButton);
		this.addActor(qqButton);
		this.addActor(sinaButton);

		// The string lists the characters the created font is asked to cover, at size 25; the
		// labels draw with this font.
		font = Assets
				.createFont(
						"用户名密码0123456789abcdefghijgklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSDUTVWXYZ.@,*+-=`~:",
						25);
		LabelStyle style = new LabelStyle(font, Color.WHITE);
		usernameLabel = new Label(username, style);
		passwordLabel = new Label(password, style);
		usernameLabel.setSize(250, 50);
		usernameLabel.setPosition(285, 253);
		passwordLabel.setPosition(285, 190);
		passwordLabel.setSize(250, 50);
		this.addActor(usernameLabel);
		this.addActor(passwordLabel);

		closeButton.addListener(new CloseClickListener(this));

		// The labels, not separate buttons, are the tap targets that open the input dialogs.
		usernameLabel.addListener(new UsernameClickListener(this, game));
		passwordLabel.addListener(new PasswordClickListener(this, game));

		loginButton.addListener(new LoginButtonListener(this, game, loading));
		qqButton.addListener(new QqClickListener(this));
		sinaButton.addListener(new SinaClickListener(this));

		// The panel starts collapsed around its centre until it is scaled up
		this.setOrigin(400, 240);
		// Origin (400, 240) is the centre of the 800 by 480 area, so scaling grows and shrinks the
		// panel about the middle of the screen.
		this.setScale(0, 0);

	}

	public final void setUsername(String username) {
		this.username = username;
		usernameLabel.setText(username);
		usernameLabel.setColor(Color.WHITE);
	}

	/**
	 * Stores the value as given and always shows a fixed six-star mask, so the label never
	 * reflects the password's length.
	 */
	public final void setPassword(String password) {
		this.password = password;
		passwordLabel.setText("******");
		passwordLabel.setColor(Color.WHITE);
	}

	/**
	 * Changes only the stored value; the label keeps whatever text it had.
	 */
	public final void updateUsername(String name) {
		this.username = name;
	}

	/**
	 * Changes only the stored value; the mask or placeholder in the label is left as it is.
	 */
	public final void updatePassword(String pass) {
		this.password = pass;
	}

	@Override
	public final void dispose() {
		if (font != null) {
			font.dispose();
		}
	}
}
