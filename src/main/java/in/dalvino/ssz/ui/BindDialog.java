/*
 * Builds a full-screen 800x480 account-binding overlay and holds the form state that its listeners
 * and server replies change. The constructor creates two panels. frameGroup is shown first and
 * holds bindButton and closeButton. mainGroup starts hidden and holds the binding choice images
 * and formGroup, which has three input labels plus right/wrong icons and warning labels that all
 * start hidden. Every listener gets this instance and works on its package-private fields, while
 * setNameAvailable and onBindResult act on the server's string replies. dispose frees only the
 * fonts and the atlas this dialog created.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.Settings;

public final class BindDialog extends Group implements Disposable {

	GameApp game;

	/**
	 * The form strings start empty rather than null, and openId and accountName are what
	 * onBindResult saves as the new login.
	 */
	String openId = "";
	String accountName = "";
	String password = "";
	String confirmPassword = "";
	/**
	 * All flags start false, so no field counts as checked before input. Here accountValid is set
	 * only by setNameAvailable.
	 */
	boolean passwordValid = false;
	boolean registering = false;
	boolean accountValid = false;
	boolean confirmValid = false;
	boolean checkingAccount = false;

	/**
	 * The account name is shown in nameLabel and is prepended to the text passed to each
	 * createFont call.
	 */
	private String account;
	private String extra;
	Image background;
	TextureAtlas atlas;
	Image panelBg1;
	Image panelBg2;
	Image accountRightIcon;
	Image passwordRightIcon;
	Image confirmRightIcon;
	Image accountWrongIcon;
	Image passwordWrongIcon;
	Image confirmWrongIcon;
	Image panelBg3;
	Image qhBinding;
	Image qhMenu;
	Image qqBinding;
	Image sinaBinding;
	ImageButton exitButton;
	ImageButton qqButton;
	ImageButton sinaButton;
	ImageButton bindButton;
	ImageButton submitButton;
	ImageButton closeButton;
	Group frameGroup;
	Group mainGroup;
	Group formGroup;
	BitmapFont largeFont;
	BitmapFont smallFont;
	BitmapFont font;
	Label.LabelStyle blackStyle;
	Label accountField;
	Label passwordField;
	Label confirmField;
	private Label nameLabel;
	Label accountExistsLabel;
	Label passwordShortLabel;
	Label passwordMismatchLabel;
	Label lengthLabel;

	public BindDialog(String account, String extra, GameApp game) {
		this.game = game;
		this.account = account;
		this.extra = extra;
		// The background spans the whole 800x480 layout space that all the centering below
		// assumes.
		this.background = new Image(Assets.gameAtlas.findRegion("select"));
		this.background.setSize(800.0f, 480.0f);
		// This atlas belongs to the dialog and is freed in dispose. Assets.gameAtlas and
		// Assets.loginAtlas are shared and are never freed here.
		this.atlas = new TextureAtlas(Gdx.files.internal("data/bind/pack"));
		this.panelBg1 = new Image(this.atlas.findRegion("bindBg1"));
		this.panelBg2 = new Image(this.atlas.findRegion("bindBg2"));
		this.accountRightIcon = new Image(this.atlas.findRegion("right"));
		this.passwordRightIcon = new Image(this.atlas.findRegion("right"));
		this.confirmRightIcon = new Image(this.atlas.findRegion("right"));
		this.accountWrongIcon = new Image(this.atlas.findRegion("wrong"));
		this.passwordWrongIcon = new Image(this.atlas.findRegion("wrong"));
		this.confirmWrongIcon = new Image(this.atlas.findRegion("wrong"));
		this.panelBg3 = new Image(this.atlas.findRegion("bindBg22"));
		this.qhBinding = new Image(this.atlas.findRegion("QHbinding"));
		this.qhMenu = new Image(this.atlas.findRegion("QHmenu"));
		this.qqBinding = new Image(this.atlas.findRegion("QQbinding"));
		this.sinaBinding = new Image(this.atlas.findRegion("sinabinding"));
		this.exitButton = new ImageButton(new TextureRegionDrawable(Assets.loginAtlas.findRegion("exit")), new TextureRegionDrawable(Assets.loginAtlas.findRegion("exitDown")));
		this.qqButton = new ImageButton(new TextureRegionDrawable(this.atlas.findRegion("QQ1")), new TextureRegionDrawable(this.atlas.findRegion("QQ2")));
		this.sinaButton = new ImageButton(new TextureRegionDrawable(this.atlas.findRegion("sina1")), new TextureRegionDrawable(this.atlas.findRegion("sina2")));
		this.bindButton = new ImageButton(new TextureRegionDrawable(this.atlas.findRegion("binding1")), new TextureRegionDrawable(this.atlas.findRegion("bindingD1")));
		this.submitButton = new ImageButton(new TextureRegionDrawable(this.atlas.findRegion("binding")), new TextureRegionDrawable(this.atlas.findRegion("bindingD")));
		this.closeButton = new ImageButton(new TextureRegionDrawable(Assets.loginAtlas.findRegion("exit")), new TextureRegionDrawable(Assets.loginAtlas.findRegion("exitDown")));
		this.frameGroup = new Group();
		// Group sizes come from their background regions, so the centering below follows the panel
		// art's size.
		this.frameGroup.setSize(this.panelBg1.getWidth(), this.panelBg1.getHeight());
		this.mainGroup = new Group();
		this.mainGroup.setSize(this.panelBg2.getWidth(), this.panelBg2.getHeight());
		this.formGroup = new Group();
		// formGroup takes mainGroup's width but is only 260 high, and sits at mainGroup's origin,
		// so it covers the lower part of the panel.
		this.formGroup.setSize(this.panelBg2.getWidth(), 260.0f);
		this.largeFont = Assets.createFont(String.valueOf(account) + "\u8d26\u957f\u5ea6\u4e0d\u5408\u8981\u6c42\u53f7\u5bc6\u7801\u592a\u77ed\u5bc6\u7801\u4e0d\u4e00\u81f4\u5df2\u5b58\u6635\u79f0\u5728shang11", 20);
		this.smallFont = Assets.createFont(String.valueOf(account) + "\u8d26\u957f", 18);
		this.blackStyle = new Label.LabelStyle(this.largeFont, Color.BLACK);
		this.accountField = new Label("", this.blackStyle);
		this.passwordField = new Label("", this.blackStyle);
		this.confirmField = new Label("", this.blackStyle);
		this.nameLabel = new Label(account, new Label.LabelStyle(this.smallFont, Color.WHITE));
		this.accountExistsLabel = new Label("\u8d26\u53f7\u5df2\u5b58\u5728", this.blackStyle);
		this.passwordShortLabel = new Label("\u5bc6\u7801\u592a\u77ed", this.blackStyle);
		this.passwordMismatchLabel = new Label("\u5bc6\u7801\u4e0d\u4e00\u81f4", this.blackStyle);
		this.lengthLabel = new Label("\u957f\u5ea6\u4e0d\u5408", this.blackStyle);
		this.addActor(this.background);
		this.panelBg1.setPosition(0.0f, 0.0f);
		this.panelBg2.setPosition(0.0f, 0.0f);
		this.closeButton.setPosition(350.0f, 280.0f);
		// Horizontal centering: a 500-wide frame and a 200-wide button give x = (500 - 200) / 2 =
		// 150.
		this.bindButton.setPosition((this.frameGroup.getWidth() - this.bindButton.getWidth()) / 2.0f, 52.0f);
		this.frameGroup.addActor(this.panelBg1);
		this.frameGroup.addActor(this.closeButton);
		this.frameGroup.addActor(this.bindButton);
		this.submitButton.setPosition((this.panelBg2.getWidth() - this.submitButton.getWidth()) / 2.0f, 32.0f);
		this.mainGroup.addActor(this.panelBg2);
		this.exitButton.setPosition(520.0f, 390.0f);
		// Centres each panel on the 800x480 screen. For example, a 560x320 frame lands at (120,
		// 80).
		this.frameGroup.setPosition((800.0f - this.frameGroup.getWidth()) / 2.0f, (480.0f - this.frameGroup.getHeight()) / 2.0f);
		this.mainGroup.setPosition((800.0f - this.mainGroup.getWidth()) / 2.0f, (480.0f - this.mainGroup.getHeight()) / 2.0f);
		this.formGroup.setPosition(0.0f, 0.0f);
		this.addActor(this.frameGroup);
		this.addActor(this.mainGroup);
		// Only frameGroup shows at first, and mainGroup stays hidden until a listener makes it
		// visible.
		this.mainGroup.setVisible(false);
		this.accountField.setSize(191.0f, 46.0f);
		this.accountField.setPosition(206.0f, 196.0f);
		this.passwordField.setSize(191.0f, 39.0f);
		this.passwordField.setPosition(206.0f, 143.0f);
		this.confirmField.setSize(191.0f, 39.0f);
		this.confirmField.setPosition(206.0f, 95.0f);
		this.nameLabel.setPosition(195.0f, 250.0f);
		this.panelBg3.setPosition(5.0f, 16.0f);
		this.qhMenu.setPosition(57.0f, 97.0f);
		this.qhBinding.setPosition(23.0f, 280.0f);
		this.qqBinding.setPosition(188.0f, 273.0f);
		this.sinaBinding.setPosition(353.0f, 273.0f);
		this.qqButton.setPosition((this.mainGroup.getWidth() - this.qqButton.getWidth()) / 2.0f, 50.0f);
		this.sinaButton.setPosition((this.mainGroup.getWidth() - this.sinaButton.getWidth()) / 2.0f, 50.0f);
		this.mainGroup.addActor(this.qhBinding);
		this.mainGroup.addActor(this.qqBinding);
		this.mainGroup.addActor(this.sinaBinding);
		this.mainGroup.addActor(this.panelBg3);
		this.mainGroup.addActor(this.exitButton);
		this.formGroup.addActor(this.qhMenu);
		this.formGroup.addActor(this.submitButton);
		this.formGroup.addActor(this.accountField);
		this.formGroup.addActor(this.passwordField);
		this.formGroup.addActor(this.confirmField);
		this.formGroup.addActor(this.nameLabel);
		// Each right/wrong icon pair shares one position, so a row shows its mark in the same spot
		// whichever icon is visible.
		this.accountRightIcon.setPosition(400.0f, 200.0f);
		this.accountWrongIcon.setPosition(400.0f, 200.0f);
		this.passwordRightIcon.setPosition(400.0f, 147.0f);
		this.passwordWrongIcon.setPosition(400.0f, 147.0f);
		this.confirmRightIcon.setPosition(400.0f, 99.0f);
		this.confirmWrongIcon.setPosition(400.0f, 99.0f);
		this.accountExistsLabel.setPosition(435.0f, 206.0f);
		this.passwordShortLabel.setPosition(435.0f, 153.0f);
		this.passwordMismatchLabel.setPosition(435.0f, 105.0f);
		// lengthLabel shares accountExistsLabel's spot on the account row, so the two warnings
		// overlap if both are visible.
		this.lengthLabel.setPosition(435.0f, 206.0f);
		this.formGroup.addActor(this.accountRightIcon);
		this.formGroup.addActor(this.accountWrongIcon);
		this.formGroup.addActor(this.passwordRightIcon);
		this.formGroup.addActor(this.passwordWrongIcon);
		this.formGroup.addActor(this.confirmRightIcon);
		this.formGroup.addActor(this.confirmWrongIcon);
		this.formGroup.addActor(this.accountExistsLabel);
		this.formGroup.addActor(this.passwordShortLabel);
		this.formGroup.addActor(this.passwordMismatchLabel);
		this.formGroup.addActor(this.lengthLabel);
		// In scene2d, addActor order is draw order, so these buttons and formGroup are drawn above
		// panelBg3 and the binding images added earlier.
		this.mainGroup.addActor(this.qqButton);
		this.mainGroup.addActor(this.sinaButton);
		this.mainGroup.addActor(this.formGroup);
		this.accountRightIcon.setVisible(false);
		this.passwordRightIcon.setVisible(false);
		this.confirmRightIcon.setVisible(false);
		this.accountWrongIcon.setVisible(false);
		this.passwordWrongIcon.setVisible(false);
		this.confirmWrongIcon.setVisible(false);
		this.lengthLabel.setVisible(false);
		this.accountExistsLabel.setVisible(false);
		this.passwordShortLabel.setVisible(false);
		this.passwordMismatchLabel.setVisible(false);
		// qqButton and sinaButton sit at the same centred x and y = 50, and both start hidden.
		this.qqButton.setVisible(false);
		this.sinaButton.setVisible(false);
		// Each listener gets this dialog so it can read and change the fields and actors above.
		this.exitButton.addListener(new DismissListener(this));
		this.qhBinding.addListener(new SwitchToLoginListener(this));
		this.qqBinding.addListener(new SwitchToRegisterListener(this));
		this.sinaBinding.addListener(new SwitchToOtherListener(this));
		this.qqButton.addListener(new QqLoginListener(this));
		this.sinaButton.addListener(new WeiboLoginListener(this));
		this.bindButton.addListener(new ShowPanelListener(this));
		this.closeButton.addListener(new DismissAndDisposeListener(this));
		this.submitButton.addListener(new SubmitLoginListener(this));
		this.accountField.addListener(new AccountNameClickListener(this));
		this.passwordField.addListener(new BindPasswordClickListener(this));
		this.confirmField.addListener(new BindConfirmPasswordClickListener(this));
	}

	/**
	 * Frees only what this dialog created. The null checks let it run even when a field was never
	 * assigned.
	 */
	@Override
	public void dispose() {
		if (this.largeFont != null) {
			this.largeFont.dispose();
		}
		if (this.smallFont != null) {
			this.smallFont.dispose();
		}
		if (this.font != null) {
			this.font.dispose();
		}
		if (this.atlas != null) {
			this.atlas.dispose();
		}
	}

	/**
	 * Returns true when every char falls in one of the listed CJK, punctuation or full-width
	 * blocks. A Latin letter returns false. An empty string returns true because the loop never
	 * runs, and null throws NullPointerException. The test works per UTF-16 char, so each
	 * surrogate half of a supplementary character falls outside these blocks and returns false.
	 */
	public static boolean isAllChinese(String strName) {
		char[] chars = strName.toCharArray();
		for (int i = 0; i < strName.length(); ++i) {
			Character.UnicodeBlock block = Character.UnicodeBlock.of(chars[i]);
			if (block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					&& block != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					&& block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					&& block != Character.UnicodeBlock.GENERAL_PUNCTUATION
					&& block != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					&& block != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Tests each one-character substring with isAllChinese and returns at the first match. For
	 * example, "ab" plus one CJK ideograph is true at index 2, and "" is false. Because
	 * isAllChinese also accepts the punctuation and full-width blocks, a string whose only
	 * non-Latin char is a general punctuation mark also returns true.
	 */
	public static boolean containsChinese(String s) {
		for (int i = 0; i < s.length(); ++i) {
			if (isAllChinese(s.substring(i, i + 1))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Handles the server's availability reply. Exactly "true" marks the account valid and shows
	 * the right icon; any other string, including "TRUE" or an empty one, marks it invalid and
	 * shows the wrong icon and accountExistsLabel. A null reply throws. Neither branch touches
	 * lengthLabel.
	 */
	public final void setNameAvailable(final String result) {
		if (result.equals("true")) {
			this.accountValid = true;
			this.accountRightIcon.setVisible(true);
			this.accountWrongIcon.setVisible(false);
			this.accountExistsLabel.setVisible(false);
		} else {
			this.accountValid = false;
			this.accountExistsLabel.setVisible(true);
			this.accountWrongIcon.setVisible(true);
			this.accountRightIcon.setVisible(false);
		}
	}

	/**
	 * Only an exact "true" finishes the bind: it saves the account under the session name, stores
	 * accountName and openId as the login, sets Settings.relogin and emits "[29]". Any other reply
	 * only sends the failure message and leaves the dialog open for another try.
	 */
	public final void onBindResult(final String result) {
		if (result.equals("true")) {
			TaskManager.dataSource.incrementCount("c");
			CardNames.saveAccount(Assets.session.getName(), accountName);
			game.sendMessage("绑定成功!正在为您重新登录！请稍后...");
			Settings.relogin = true;
			CardNames.saveLogin(game.preferences,
					accountName, openId);
			// remove comes before dispose so the group is off the stage before its fonts and atlas
			// are freed, and is never drawn with freed resources.
			this.remove();
			this.dispose();
			game.socket.emit("[29]");
		} else {
			game.sendMessage("绑定失败");
		}
	}
}
