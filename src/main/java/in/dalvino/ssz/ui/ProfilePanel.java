/*
 * Builds the player profile screen from a JSON object. It reads the account fields, loads the
 * profile atlas, and places images, labels and buttons at fixed spots on an 800-wide layout. It
 * then wires the avatar, password and back buttons to their listeners. The level is split into
 * base-12 digits that are shown beside four icons. The panel owns its fonts, its atlas, an
 * optional texture and any password panel it opens, and releases them in dispose. setLabelText
 * rebuilds a label's font for new text, and uploadAvatar hands the upload to a background thread.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.ServerConfig;
import in.dalvino.ssz.game.GameApp;

public final class ProfilePanel extends Group implements Disposable {
	/**
	 * Listeners reach the platform activity through this field, as AvatarButtonListener does.
	 */
	GameApp game;
	Texture texture;
	/**
	 * Read from the JSON key "pwd".
	 */
	public String username;
	public String password;
	/**
	 * The image passed in by the caller. The avatar drawn on screen is avatarImage, which is built
	 * from the session instead.
	 */
	Image avatar;
	Image avatarImage;
	/**
	 * Loaded from data/self/pack for this panel alone and released in dispose.
	 */
	TextureAtlas atlas;
	Image background;
	Image logo;
	Image titleImage;
	Image crowImage;
	Image sunImage;
	Image moonImage;
	Image starImage;
	Image areaIcon;
	Image diamondIcon;
	Image levelIcon;
	Image nicknameIcon;
	Image sexIcon;
	Image scoreIcon;
	Image goldIcon;
	ImageButton avatarButton;
	ImageButton passwordButton;
	ImageButton backButton;
	BitmapFont nameFont;
	BitmapFont moodFont;
	BitmapFont titleFont;
	/**
	 * Rebuilt by each setLabelText call and released in dispose.
	 */
	BitmapFont labelFont;
	Label.LabelStyle yellowStyle;
	Label.LabelStyle whiteStyle;
	Label usernameLabel;
	Label nicknameLabel;
	/**
	 * onesLabel, twelvesLabel, grossLabel and greatGrossLabel show the level's base-12 digits,
	 * worth 1, 12, 144 and 1728 each.
	 */
	Label onesLabel;
	Label greatGrossLabel;
	Label grossLabel;
	Label twelvesLabel;
	Label sexLabel;
	Label scoreLabel;
	/**
	 * Always shows "0", from the zero field.
	 */
	Label zeroLabel;
	Label diamondLabel;
	Label areaLabel;
	Label moodLabel;
	/**
	 * ServerConfig.baseUrl followed by "uploadAvatar"; it is handed to AvatarUploader.
	 */
	private String avatarUploadPath;
	private String level;
	private String nickname;
	public String sex;
	private String score;
	private String zero;
	private String mood;
	public String area;
	private String diamond;
	/**
	 * The level's base-12 digits: levelOnes counts units, levelTwelves 12s, levelGross 144s and
	 * levelGreatGross 1728s.
	 */
	private int levelOnes;
	private int levelTwelves;
	private int levelGross;
	private int levelGreatGross;
	/**
	 * Set by PasswordButtonListener and disposed with this panel.
	 */
	PasswordPanel exchangePanel;

	/**
	 * Reads the account fields first and builds the UI from them, so each label depends on the
	 * parsed strings. "level" must parse as an int.
	 */
	public ProfilePanel(JSONObject json, GameApp game,
			Image avatar) {
		this.avatarUploadPath = (ServerConfig.baseUrl + "uploadAvatar");
		// Keys are read in order, and a JSONException from a missing key skips every later key.
		// The stack trace is printed, those fields stay null, and construction carries on.
		try {
			this.password = json.getString("pwd");

			this.username = json.getString("username");

			this.nickname = json.getString("nickname");

			this.level = json.getString("level");

			this.sex = json.getString("sex");

			this.score = json.getString("score");

			this.zero = "0";

			this.mood = json.getString("mood");

			this.diamond = json.getString("diamond");

			this.area = json.getString("area");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.game = game;
		this.avatar = avatar;
		// Only this atlas is owned here. The Assets atlases used below are shared and are not
		// freed by this panel.
		this.atlas = new TextureAtlas(Gdx.files.internal("data/self/pack"));
		FlippedTileGroup backdrop = new FlippedTileGroup(
				Assets.helpAtlas.findRegion("bulebg"), 4);
		// Added first, so the tiled backdrop draws beneath every later child.
		addActor(backdrop);
		this.background = new Image(this.atlas.findRegion("bg"));
		this.areaIcon = new Image(this.atlas.findRegion("Area"));
		this.diamondIcon = new Image(this.atlas.findRegion("Diamond"));
		this.levelIcon = new Image(this.atlas.findRegion("Lv"));
		this.nicknameIcon = new Image(this.atlas.findRegion("NickName"));
		this.scoreIcon = new Image(this.atlas.findRegion("QHScore"));
		this.sexIcon = new Image(this.atlas.findRegion("Sex"));
		this.titleImage = new Image(this.atlas.findRegion("title"));
		this.goldIcon = new Image(this.atlas.findRegion("Gold"));
		this.logo = new Image(this.atlas.findRegion("Logo"));
		this.crowImage = new Image(Assets.gameCenterAtlas.findRegion("crow"));
		this.sunImage = new Image(Assets.gameCenterAtlas.findRegion("sun"));
		this.moonImage = new Image(Assets.gameCenterAtlas.findRegion("moon"));
		this.starImage = new Image(Assets.gameCenterAtlas.findRegion("star"));
		this.avatarButton = new ImageButton(new TextureRegionDrawable(
				this.atlas.findRegion("exchangPic")), new TextureRegionDrawable(
				this.atlas.findRegion("exchangPicD")));
		this.passwordButton = new ImageButton(new TextureRegionDrawable(
				this.atlas.findRegion("exchangPwd")), new TextureRegionDrawable(
				this.atlas.findRegion("exchangPwdD")));
		this.backButton = new ImageButton(new TextureRegionDrawable(
				new TextureRegion(Assets.loginAtlas.findRegion("back"))),
				new TextureRegionDrawable(new TextureRegion(
						Assets.loginAtlas.findRegion("backDown"))));
		// Centres the background horizontally on the 800-unit-wide layout.
		this.background.setPosition(
				(800.0F - this.background.getWidth()) / 2.0F, 0.0F);
		// Fonts are built only for the characters they have to draw
		this.nameFont = Assets
				.createFont(this.nickname
						+ this.username
						+ "06789123454androidsomeuser08812男女afeagsdsdf胜负 %/",
						20);
		// The yellow style serves the username, nickname, sex, score and zero labels.
		this.yellowStyle = new Label.LabelStyle(this.nameFont, Color.YELLOW);
		this.moodFont = Assets
				.createFont(
						this.mood
								+ this.area
								+ "胜负胜个性签名:率单把输赢最多最:大手牌android"
								+ "someuser08812345679男afeagsdsdf", 20);
		// The white style serves the level digits and the mood, diamond and area labels. Its
		// font's character string includes mood and area, so their glyphs exist.
		this.whiteStyle = new Label.LabelStyle(this.moodFont, Color.WHITE);
		this.usernameLabel = new Label(this.username, this.yellowStyle);
		this.nicknameLabel = new Label(this.nickname, this.yellowStyle);
		// The level is shown in base 12: crow, sun, moon and star digits
		int i = Integer.parseInt(this.level);
		// A level below 12 is a single digit. A negative level also lands here and shows as a
		// negative ones digit.
		if (i < 12) {
			this.levelOnes = i;
			this.levelTwelves = 0;
			this.levelGross = 0;
			this.levelGreatGross = 0;
		} else if (i < 144) {
			this.levelOnes = (i % 12);
			this.levelTwelves = (i / 12);
			this.levelGross = 0;
			this.levelGreatGross = 0;
		} else if (i < 1728) {
			this.levelGross = (i / 144);
			int j = i % 144;
			if (j < 12) {
				this.levelOnes = j;
				this.levelTwelves = 0;
				this.levelGreatGross = 0;
			} else {
				this.levelOnes = (j % 12);
				this.levelTwelves = (j / 12);
				this.levelGreatGross = 0;
			}
		} else {
			// Example: level 1900 gives 1 great gross with remainder 172, then 1 gross with
			// remainder 28, then 2 twelves and 4 ones. The top digit is not capped, so level 20736
			// shows 12 there.
			this.levelGreatGross = (i / 1728);
			int j = i % 1728;
			if (j < 12) {
				this.levelOnes = j;
				this.levelTwelves = 0;
				this.levelGross = 0;
			} else if (j < 144) {
				this.levelTwelves = (j / 12);
				this.levelOnes = (j % 12);
				this.levelGross = 0;
			} else {
				this.levelGross = (j / 144);
				int k = j % 144;
				// levelTwelves is not assigned here and keeps its field default of 0.
				if (k < 12) {
					this.levelOnes = k;
				} else {
					this.levelOnes = (k % 12);
					this.levelTwelves = (k / 12);
				}
			}
		}
		this.greatGrossLabel = new Label(this.levelGreatGross + "",
				this.whiteStyle);
		this.grossLabel = new Label(this.levelGross + "", this.whiteStyle);
		this.twelvesLabel = new Label(this.levelTwelves + "", this.whiteStyle);
		this.onesLabel = new Label(this.levelOnes + "", this.whiteStyle);
		this.sexLabel = new Label(this.sex, this.yellowStyle);
		this.scoreLabel = new Label(this.score, this.yellowStyle);
		this.zeroLabel = new Label(this.zero, this.yellowStyle);
		// The caption characters before the mood are included in moodFont's character string, so
		// they render.
		this.moodLabel = new Label("个性签名: " + this.mood, this.whiteStyle);
		this.diamondLabel = new Label(this.diamond, this.whiteStyle);
		this.areaLabel = new Label(this.area, this.whiteStyle);
		// The icons share x = 176 and step 28 units upward, from sexIcon at 154 through area,
		// score, diamond and gold to level at 294 and nickname at 322.
		this.areaIcon.setPosition(176.0F, 182.0F);
		this.diamondIcon.setPosition(176.0F, 238.0F);
		this.goldIcon.setPosition(176.0F, 266.0F);
		this.logo.setPosition(64.0F, 419.0F);
		this.levelIcon.setPosition(176.0F, 294.0F);
		this.nicknameIcon.setPosition(176.0F, 322.0F);
		this.scoreIcon.setPosition(176.0F, 210.0F);
		this.sexIcon.setPosition(176.0F, 154.0F);
		this.titleImage.setPosition((800.0F - this.titleImage.getWidth()) / 2.0F,
				424.0F);
		this.avatarButton.setPosition(52.0F, 209.0F);
		this.passwordButton.setPosition(52.0F, 155.0F);
		// Crow, sun, moon and star sit 42 units apart. Each digit label placed below sits just to
		// its right (243, 286, 326, 366), so crow pairs with great gross and star with ones.
		this.crowImage.setPosition(222.0F, 301.0F);
		this.sunImage.setPosition(264.0F, 301.0F);
		this.moonImage.setPosition(306.0F, 301.0F);
		this.starImage.setPosition(348.0F, 303.0F);
		this.usernameLabel.setPosition(153.0F, 374.0F);
		this.nicknameLabel.setPosition(226.0F, 325.0F);
		this.greatGrossLabel.setPosition(243.0F, 297.0F);
		this.grossLabel.setPosition(286.0F, 297.0F);
		this.twelvesLabel.setPosition(326.0F, 297.0F);
		this.onesLabel.setPosition(366.0F, 297.0F);
		// The value labels share x = 226, each about 3 units above an icon row. scoreLabel sits by
		// goldIcon (266), and zeroLabel sits by scoreIcon (210).
		this.scoreLabel.setPosition(226.0F, 269.0F);
		this.diamondLabel.setPosition(226.0F, 241.0F);
		this.zeroLabel.setPosition(226.0F, 213.0F);
		this.areaLabel.setPosition(226.0F, 185.0F);
		this.sexLabel.setPosition(226.0F, 157.0F);
		this.moodLabel.setPosition(69.0F, 119.0F);
		this.backButton.setPosition(670.0F, 430.0F);
		// Children draw in the order they are added, so the background covers the backdrop and
		// lies under everything after it.
		addActor(this.background);
		addActor(this.backButton);
		addActor(this.crowImage);
		addActor(this.moonImage);
		addActor(this.sunImage);
		addActor(this.starImage);
		addActor(this.areaIcon);
		addActor(this.diamondIcon);
		addActor(this.levelIcon);
		addActor(this.nicknameIcon);
		addActor(this.sexIcon);
		addActor(this.logo);
		addActor(this.titleImage);
		addActor(this.goldIcon);
		addActor(this.scoreIcon);
		addActor(this.diamondLabel);
		addActor(this.areaLabel);
		addActor(this.avatarButton);
		addActor(this.passwordButton);
		addActor(this.usernameLabel);
		addActor(this.nicknameLabel);
		addActor(this.greatGrossLabel);
		addActor(this.grossLabel);
		addActor(this.twelvesLabel);
		addActor(this.onesLabel);
		addActor(this.sexLabel);
		addActor(this.scoreLabel);
		addActor(this.zeroLabel);
		addActor(this.moodLabel);
		// Copies the session avatar's drawable rather than using the avatar argument. It is added
		// last, so it draws above every other child.
		this.avatarImage = new Image(Assets.session.getAvatarImage().getDrawable());
		this.avatarImage.setSize(122.0F, 122.0F);
		this.avatarImage.setPosition(28.0F, 281.0F);
		addActor(this.avatarImage);
		this.avatarButton
				.addListener(new AvatarButtonListener(this));
		this.passwordButton
				.addListener(new PasswordButtonListener(this));
		// The back button's listener receives the whole panel.
		this.backButton.addListener(new DialogCloseListener(this));
	}

	/**
	 * Builds a fresh size-20 font covering the text plus the characters "1" and "2", and applies
	 * it as a style in the given colour before setting the text, so every glyph of the text is in
	 * the font.
	 */
	public final void setLabelText(Label label, String text, Color color) {
		this.labelFont = Assets.createFont(text + "12", 20);
		Label.LabelStyle style = new Label.LabelStyle(this.labelFont,
				color);
		label.setStyle(style);
		label.setText(text);
	}

	/**
	 * Starts AvatarUploader, given this panel and the upload URL, on a new thread and returns at
	 * once without waiting.
	 */
	public final void uploadAvatar() {
		System.out.println("--------------------------------uploadAvatar");
		new Thread(new AvatarUploader(this, this.avatarUploadPath)).start();
	}

	/**
	 * Frees each owned resource that is not null, including any password panel. The shared Assets
	 * atlases are left alone. It then requests garbage collection.
	 */
	public final void dispose() {
		if (this.labelFont != null) {
			this.labelFont.dispose();
		}
		if (this.nameFont != null) {
			this.nameFont.dispose();
		}
		if (this.moodFont != null) {
			this.moodFont.dispose();
		}
		if (this.titleFont != null) {
			this.titleFont.dispose();
		}
		if (this.atlas != null) {
			this.atlas.dispose();
		}
		if (this.texture != null) {
			this.texture.dispose();
		}
		if (this.exchangePanel != null) {
			this.exchangePanel.dispose();
		}
		System.gc();
	}
}
