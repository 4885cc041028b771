/*
 * Message dialog laid out on an 800×480 area and shown or hidden by scaling about its centre.
 * showMessage replaces the text, records an action type and scales the dialog up to 1, and the
 * package listeners read actionType, loggedIn, panel and game back before scaling it to 0. The OK
 * listener is built once and rebound on each showMessage call. The cancel, shop, rank and task
 * listeners are bound once, in the constructor.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.g.Assets;

public final class MessageDialog extends Group {
	public MessageDialog(GameApp gameApp, boolean isLoggedIn) {
		// panel refers to the dialog itself, and the listeners hide the dialog through
		// dialog.panel.
		panel = this;
		// This false value is replaced by isLoggedIn below. The shop, rank and task listeners read
		// loggedIn.
		loggedIn = Boolean.valueOf(false);
		okListener = new DialogOkListener(this);
		game = gameApp;
		loggedIn = Boolean.valueOf(isLoggedIn);
		background = new Image(Assets.gameAtlas.findRegion("select"));
		background.setSize(800F, 480F);
		addActor(background);
		frame = new Image(Assets.gameTipsAtlas.findRegion("exitbg"));
		// Centres the frame. For example, a frame 400 wide lands at x = (800 − 400) / 2 = 200.
		frame.setPosition((800F - frame.getWidth()) / 2.0F, (480F - frame.getHeight()) / 2.0F);
		addActor(frame);
		okButton = new ImageButton(new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("ok1")), new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("ok2")));
		cancelButton = new ImageButton(new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("cancle1")), new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("cancle2")));
		okButton.setPosition(443F, 255F);
		cancelButton.setPosition(260F, 255F);
		addActor(okButton);
		addActor(cancelButton);
		cancelButton.addListener(new DialogCancelListener(this));
		shopButton = new ImageButton(new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("shop")), new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("shoppress")));
		shopButton.setPosition(260F, 140F);
		shopButton.addListener(new DialogShopListener(this, game));
		addActor(shopButton);
		rankButton = new ImageButton(new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("rank")), new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("rankpress")));
		rankButton.setPosition(360F, 140F);
		rankButton.addListener(new DialogRankListener(this, game));
		addActor(rankButton);
		taskButton = new ImageButton(new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("task")), new TextureRegionDrawable(Assets.gameTipsAtlas.findRegion("taskpress")));
		taskButton.setPosition(460F, 140F);
		taskButton.addListener(new DialogTaskListener(this, game));
		addActor(taskButton);
		// Putting the origin at the centre of the 800×480 area makes the scale actions grow and
		// shrink about that point.
		setOrigin(400F, 240F);
	}

	public final void act(float delta) {
		// Reasserting z-index 80 on each frame keeps the dialog at that place among its siblings
		// as others are added.
		setZIndex(80);
		super.act(delta);
	}

	public final void showMessage(String text, int type) {
		// Only one message label is kept. The old one is detached, and its font freed, before the
		// new one is built.
		if (messageLabel != null) {
			messageLabel.remove();
			messageLabel.getStyle().font.dispose();
			messageLabel = null;
		}
		// DialogOkListener uses actionType to choose what the OK button does.
		actionType = type;
		// A font is created for each message text, and it is freed when the next message replaces
		// this label.
		LabelStyle labelStyle = new LabelStyle(Assets.createFont(text, 27), Color.WHITE);
		messageLabel = new Label(text, labelStyle);
		messageLabel.setHeight(50F);
		// A label wider than 640 units is clamped to 640 and wrapped, which keeps it inside the
		// 800-wide area.
		if (messageLabel.getWidth() > 640F) {
			messageLabel.setWidth(640F);
			messageLabel.setWrap(true);
		}
		// The label is centred horizontally and raised 100 above centre. For example, a label 300
		// wide lands at x = 250 and y = (480 − 50) / 2 + 100 = 315.
		messageLabel.setPosition((800F - messageLabel.getWidth()) / 2.0F, (480F - messageLabel.getHeight()) / 2.0F + 100F);
		addActor(messageLabel);
		clearActions();
		addAction(Actions.scaleTo(1.0F, 1.0F, 0.1F));
		// Removing the listener before adding it keeps a single copy of okListener on the button,
		// however often showMessage is called.
		okButton.removeListener(okListener);
		okButton.addListener(okListener);
		setZIndex(80);
	}

	GameApp game;
	private Label messageLabel;
	private ImageButton taskButton;
	private ImageButton rankButton;
	private ImageButton shopButton;
	private ImageButton cancelButton;
	private ImageButton okButton;
	private Image frame;
	private Image background;
	MessageDialog panel;
	int actionType;
	Boolean loggedIn;
	ClickListener okListener;

}
