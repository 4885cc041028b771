/*
 * Builds and runs one player's seat at the game table. The seat is a Group that holds the frame,
 * avatar, name, score, level and ready icon. For seats 0 to 3 it also builds a separate card group
 * of thirteen face-down card images in rows of three, five and five, and adds that group to the
 * parent group passed to the constructor. The seat number picks every layout offset. Callers
 * change card faces through the set*Cards methods or showSpecialCards using a JSON array, show
 * them with setCardsVisible, and between rounds call reset (face-down again) or clearCards
 * (removed). dispose frees the fonts built in the constructor.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.game.GameApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PlayerSeat extends Group implements Disposable {

	private String					userId;
	private String					fullName;
	/**
	 * Short-lived animation actors (ready badges, score pop-ups, hole blinks). reset and
	 * clearCards remove each from its parent and then empty the list.
	 */
	private List<Actor>		 effects		   = new ArrayList<Actor>();									 // 特效动画
	private int					playerLevel;
	private in.dalvino.ssz.game.GameApp game;
	private String					nickname;
	private BitmapFont				titleFont;
	/**
	 * topCards holds three images, and middleCards and bottomCards hold five each, all filled by
	 * initCards for seats 0 to 3. Position i of a JSON card array maps to top 0-2, middle 3-7 and
	 * bottom 8-12.
	 */
	private List<Image>		topCards		  = new ArrayList<Image>();
	private List<Image>		middleCards	   = new ArrayList<Image>();
	private List<Image>		bottomCards	   = new ArrayList<Image>();
	/**
	 * Extra card images exposed live through getExtraCards. This class only hides, removes and
	 * clears them.
	 */
	private List<Image>		extraCards;
	/**
	 * Holds the row cards, the special label and score pop-ups. It is attached to the
	 * constructor's parent group, not to this seat, so playShakeEffect rotating the seat leaves
	 * the cards still.
	 */
	private Group					cardGroup;
	private BitmapFont				scoreFont;
	private BitmapFont				nameFont;
	private int					   seat;
	private int					   index				= 0;
	private boolean				   active;
	private Stage					 stage;
	private LabelGroup			  specialLabel;
	private Image					 holeImage;
	Image							avatar;
	private int					   level;
	Texture						   avatarTexture;
	private BitmapFont				hintFont;
	private Label					 countLabel;
	private String					avatarUrl;
	private int					   diamonds;
	private BitmapFont				levelFont;
	private Label					 levelLabel;
	private Image					 diamondIcon;
	/**
	 * Stored by reference and returned as is by getBasePosition. Index 0 is x and index 1 is y of
	 * this seat in its parent.
	 */
	private float[]					basePosition;
	private Image					 readyIcon;
	private Label					 nameLabel;
	private Label					 scoreLabel;
	/**
	 * Point in card-group coordinates where showScoreChange places pop-ups. The constructor sets
	 * it per seat.
	 */
	private float[]					effectPosition;
	private Image					 frame;
	private BitmapFont				specialFont;
	Label.LabelStyle				specialStyle;
	private int					   lastValue;

	/**
	 * Rebuilds the level text, showing the nickname "无" as empty. For example, nickname "无" with
	 * level 3 gives " Lv3".
	 */
	public void setLevelText( int level ) {
		levelLabel.setText(( nickname.equals("无") ? "": nickname) +  " Lv" + level);
	}


	/**
	 * Index 2 of the array holds the hand type and index 1 the card region names. The type picks
	 * one sound (types outside 1-22 play none) and the label text through CardNames.getName. Each
	 * card image then switches to the atlas region named at its slot: top i uses name i, middle
	 * i+3 and bottom i+8, so a full array carries 13 names. After clearCards the lists are empty,
	 * so only the sound and label change.
	 */
	public void showSpecialCards( JSONArray allCard ) {
		int type = allCard.optInt(2);
		Log.e("<------------------------->", "specilShow");
		JSONArray	cards	= allCard.optJSONArray(1);
		switch (type) {
		case 1:
			CardNames.playSound(Assets.flipSound);
			break;
		case 2:
			CardNames.playSound(Assets.loseSound);
			break;
		case 3:
			CardNames.playSound(Assets.clickSoundB);
			break;
		case 4:
			CardNames.playSound(Assets.clickSoundH);
			break;
		case 5:
			CardNames.playSound(Assets.clickSoundL);
			break;
		case 6:
			CardNames.playSound(Assets.clickSoundN);
			break;
		case 7:
			CardNames.playSound(Assets.clickSoundA);
			break;
		case 8:
			CardNames.playSound(Assets.clickSoundM);
			break;
		case 9:
			CardNames.playSound(Assets.clickSoundO);
			break;
		case 10:
			CardNames.playSound(Assets.clickSoundG);
			break;
		case 11:
			CardNames.playSound(Assets.clickSoundI);
			break;
		case 12:
			CardNames.playSound(Assets.shuffleSound);
			break;
		case 13:
			CardNames.playSound(Assets.dealSound);
			break;
		case 14:
			CardNames.playSound(Assets.flipSound2);
			break;
		case 15:
			CardNames.playSound(Assets.chipSound);
			break;
		case 16:
			CardNames.playSound(Assets.clickSoundE);
			break;
		case 17:
			CardNames.playSound(Assets.clickSoundD);
			break;
		case 18:
			CardNames.playSound(Assets.clickSoundF);
			break;
		case 19:
			CardNames.playSound(Assets.clickSoundJ);
			break;
		case 20:
			CardNames.playSound(Assets.clickSoundK);
			break;
		case 21:
			CardNames.playSound(Assets.readySound);
			break;
		case 22:
			CardNames.playSound(Assets.clickSoundC);
			break;
		default:
			break;
		}
		if (specialLabel != null) {
			specialLabel.setText(CardNames.getName(allCard.optInt(2)));
		}
		for (int i = 0; i < topCards.size(); i++) {
			topCards.get(i).setDrawable(new TextureRegionDrawable(Assets.cardsAtlas.findRegion(cards.optString(i))));
		}
		for (int i = 0; i < middleCards.size(); i++) {
			middleCards.get(i).setDrawable(new TextureRegionDrawable(Assets.cardsAtlas.findRegion(cards.optString(i + 3))));
		}
		for (int i = 0; i < bottomCards.size(); i++) {
			bottomCards.get(i).setDrawable(new TextureRegionDrawable(Assets.cardsAtlas.findRegion(cards.optString(i + 8))));
		}
	}

	public void setActive( boolean active ) {
		this.active = active;
	}

	/**
	 * Hides every extra card whatever isVisible is, sets all row cards to isVisible, and shows the
	 * special label only for a positive type. reset calls this with (false, 0) to hide everything.
	 */
	public void setCardsVisible( boolean isVisible , int type ) {
		if (extraCards.size() != 0) {
			for (int i = 0; i < extraCards.size(); i++) {
				extraCards.get(i).setVisible(false);
			}
		}
		for (int i = 0; i < topCards.size(); i++) {
			topCards.get(i).setVisible(isVisible);
		}
		for (int i = 0; i < middleCards.size(); i++) {
			middleCards.get(i).setVisible(isVisible);
		}
		for (int i = 0; i < bottomCards.size(); i++) {
			bottomCards.get(i).setVisible(isVisible);
		}

		if (type > 0) {
			specialLabel.setVisible(true);
		} else {
			specialLabel.setVisible(false);
		}

	}

	public boolean isActive() {
		return active;
	}

	public int getDiamonds() {
		return diamonds;
	}

	/**
	 * The score lives only as label text, which getScore parses back.
	 */
	public void setScore( int score ) {
		this.scoreLabel.setText(String.valueOf(score));
		if (score < lastValue) {
			 
		}
	}

	/**
	 * Bottom faces come from names at indexes 8 to 12. setMiddleCards uses 3 to 7 and setTopCards
	 * uses 0 to 2 in the same way.
	 */
	public void setBottomCards( JSONArray allCard ) {
		for (int i = 0; i < bottomCards.size(); i++) {
			bottomCards.get(i).setDrawable(new TextureRegionDrawable(Assets.cardsAtlas.findRegion(allCard.optString(i + 8))));
		}
	}

	/**
	 * scaleTo(1.7f, 1.7f) has no duration, so the icon jumps large and then shrinks to normal over
	 * 0.05 s, giving a pop. The action runs even when ready is false and the icon is hidden.
	 */
	public void setReady( boolean ready ) {
		Log.e("设置为准备", "set.........." + ready);
		readyIcon.addAction(sequence(scaleTo(1.7f, 1.7f), scaleTo(1.0f, 1.0f, 0.05f)));
		readyIcon.setVisible(ready);
		// Seats other than 0 also get a floating badge. Seats 1 and 2 use the left region at (50,
		// 50) and the others use the right region at (-50, 50). After 0.5 s the badge rises 100
		// units over 1 s while fading over 1 s, and it stays in effects until reset or clearCards.
		if (ready && seat != 0) {
			Image icon;
			if (this.seat == 1 || this.seat == 2) {
				icon = new Image(Assets.gameAtlas.findRegion("readyleft"));
				icon.setPosition(50, 50);
			} else {
				icon = new Image(Assets.gameAtlas.findRegion("readyright"));
				icon.setPosition(-50, 50);
			}
			this.addActor(icon);
			icon.setZIndex(50);
			icon.addAction(delay(0.5f, parallel(moveBy(0, 100, 1), alpha(0, 1))));
			effects.add(icon);

		}
	}

	public int getSeat() {
		return seat;
	}

	/**
	 * Adds a white score label at effectPosition. After 0.5 s it rises 100 units over 1 s and
	 * fades over 2 s, so it is fully transparent 2.5 s after the call. It stays in cardGroup,
	 * tracked in effects, until reset or clearCards.
	 */
	public void showScoreChange( int score ) {
		Label scoreLabel = new Label(String.valueOf(score), new Label.LabelStyle(scoreFont, Color.WHITE));
		scoreLabel.setPosition(effectPosition[0], effectPosition[1]);
		scoreLabel.addAction(delay(0.5f, parallel(moveBy(0, 100, 1), alpha(0, 2))));
		cardGroup.addActor(scoreLabel);
		effects.add(scoreLabel);
	}

	public void setMiddleCards( JSONArray allCard ) {
		for (int i = 0; i < middleCards.size(); i++) {
			middleCards.get(i).setDrawable(new TextureRegionDrawable(Assets.cardsAtlas.findRegion(allCard.optString(i + 3))));
		}
	}

	/**
	 * Returns the live list, so images callers add are the ones reset, clearCards and
	 * setCardsVisible act on.
	 */
	public List<Image> getExtraCards() {
		return extraCards;
	}

	public void setTopCards( JSONArray allCard ) {
		for (int i = 0; i < topCards.size(); i++) {
			topCards.get(i).setDrawable(new TextureRegionDrawable(Assets.cardsAtlas.findRegion(allCard.optString(i))));
		}
	}

	/**
	 * Seat 0 gets a 65-unit avatar, the full user name and a level label showing only the
	 * nickname. Other seats get a 55-unit avatar, a masked name with its own font, and a level
	 * label that adds playerLevel. avatarUrl and nickname are dereferenced here, so both must be
	 * non-null.
	 */
	public PlayerSeat( String userId , Image frame , String userName , int score , String nickname, int level , float[] basePosition , int seat , Stage stage , final GameApp game , String avatarUrl, int diamonds,int playerLevel, Group father ) {
		this.game = game;
		this.avatarUrl = avatarUrl;
		this.extraCards = new ArrayList<Image>();
		this.userId = userId;
		this.fullName = userName;
		this.frame = frame;
		this.level = level;
		this.basePosition = basePosition;
		this.stage = stage;
		this.diamonds = diamonds;
		this.seat = seat;
		this.playerLevel=playerLevel;
		this.nickname = nickname;
		nameFont = in.dalvino.ssz.g.Assets.createFont(userName + 'd' + 's' + 'f' + 's' + 'd' + 'f' + '特'+'殊'+'牌'+'型'+'d'+'p'+'p', 20);
		scoreFont = in.dalvino.ssz.g.Assets.createFont("-0123456789", 18);
		titleFont = in.dalvino.ssz.g.Assets.createFont(nickname + 'A' + 'B' + 'C' + 'D' + 'E' + 'F' + 'G', 15);
		hintFont = in.dalvino.ssz.g.Assets.createFont("0123456789dd", 15);
		levelFont = in.dalvino.ssz.g.Assets.createFont("Lv-0123456789" + nickname, 15);

		// The special-hand font loads from a bitmap font file, and its texture switches to linear
		// filtering so scaled text is smoothed.
		specialFont = new BitmapFont(Gdx.files.internal("data/font/specilType.fnt"), false);
		specialFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		specialStyle = new Label.LabelStyle(specialFont, null);
		nameLabel = new Label(userName, new Label.LabelStyle(nameFont, Color.WHITE));
		scoreLabel = new Label(score + "", new Label.LabelStyle(scoreFont, Color.YELLOW));
		// The diamond icon exists only for a positive diamond count, and each later use checks it
		// for null.
		if (diamonds > 0) {
			diamondIcon = new Image(Assets.gameCenterAtlas.findRegion("diamond1"));
			this.addActor(diamondIcon);
		}
		this.readyIcon = new Image(Assets.gameAtlas.findRegion("ready"));
		readyIcon.setVisible(false);
		// This font is created inline, so dispose frees it through the label's style.
		countLabel = new Label("0", new Label.LabelStyle(Assets.createFont("-0123456789", 20), Color.WHITE));
		countLabel.setVisible(false);
		avatar = new Image(Assets.gameCenterAtlas.findRegion("defaultavatar"));
		// The click listener receives this seat and the game object.
		avatar.addListener(new MessageClickListener(this,game));
		// The frame is added first and then sent to the back, so it draws behind the avatar and
		// labels.
		this.addActor(this.frame);
		this.addActor(this.scoreLabel);
		this.addActor(this.readyIcon);
		this.addActor(this.avatar);
		this.setPosition(basePosition[0], basePosition[1]);
		this.frame.toBack();
		this.frame.setPosition(0, 0);
		if (seat == 0) {
			avatar.setSize(65, 65);
			avatar.setPosition(3, 3);
			nameLabel.setPosition(79, 45);
			nameLabel.setColor(Color.WHITE);
			scoreLabel.setPosition(81, 2);
			scoreLabel.setColor(Color.YELLOW);
			if (diamondIcon != null) {
				diamondIcon.setPosition(140, 30);
			}
			readyIcon.setPosition(40, 110);
			effectPosition = new float[] { 252, 130 };
			levelLabel = new Label((nickname.equals("无") ? "": nickname), new Label.LabelStyle(levelFont, Color.WHITE));
			levelLabel.setWidth(88);
			levelLabel.setAlignment(1);
			levelLabel.setPosition(79, 25);
			this.addActor(levelLabel);
		} else {
			avatar.setSize(55, 55);
			avatar.setPosition(20, 28);
			// Replaces the label built above so other seats show a masked name. The new label owns
			// a separate font, which dispose frees.
			nameLabel = new Label(maskName(userName), new Label.LabelStyle(Assets.createFont(maskName(userName), 20), Color.WHITE));
			nameLabel.setWidth(99);
			nameLabel.setAlignment(1);
			nameLabel.setPosition(0, 100);
			scoreLabel.setPosition(27, 7);
			scoreLabel.setColor(Color.YELLOW);
			if (diamondIcon != null) {
				diamondIcon.setPosition(75, 85);
			}
			countLabel.setPosition(25, 0);
			if (this.seat == 1) {
				readyIcon.setPosition(110, 60);
				effectPosition = new float[] { 150, 120 };
			} else if (this.seat == 2) {
				readyIcon.setPosition(110, 0);
				effectPosition = new float[] { 380, 300 };
			} else if (this.seat == 3) {
				readyIcon.setPosition(-80, 60);
				effectPosition = new float[] { 620, 120 };
			} else if (this.seat == 4) {
				readyIcon.setPosition(-80, 0);
				// Seat 4 derives its pop-up point from its base position: base (700, 200) gives
				// (600, 200). Seats 1 to 3 use fixed points.
				effectPosition = new float[] { basePosition[0] - 100, basePosition[1] };
			}
			levelLabel = new Label((nickname.equals("无") ? "": nickname)+" Lv"+playerLevel, new Label.LabelStyle(levelFont, Color.WHITE));
			this.addActor(countLabel);
			levelLabel.setWidth(88);
			levelLabel.setAlignment(1);
			levelLabel.setPosition(2, 80);
			this.addActor(levelLabel);
		}
		this.addActor(nameLabel);
		// URLs longer than 30 characters go to CardNames.downloadImage with a callback holding
		// this seat. Shorter ones keep the default avatar region.
		if (this.avatarUrl.length() > 30) {
			CardNames.downloadImage(avatarUrl, new SeatAvatarCallback(this));
		} else {
			System.out.println("是默认头像");
		}
		// The card group joins father before initCards fills it, so card and pop-up coordinates
		// are in father's space.
		this.cardGroup = new Group();
		father.addActor(cardGroup);
		initCards();
	}

	/**
	 * Names longer than six characters keep their first two and last two characters around "**",
	 * so "abcdefgh" becomes "ab**gh". Names of six or fewer characters are returned unchanged.
	 */
	private static String maskName( String name ) {
		if (name.length() > 6) {
			return name.substring(0, 2) + "**" + name.substring(name.length() - 2, name.length());
		} else {
			return name;
		}
	}

	/** 按座位摆放三墩牌背和特殊牌型标签 */
	private void initCards() {
		// Seat 0 fans each row sideways from x = 310. Each card is 40 by 55 with its origin
		// centred, so rotation turns it about its middle. For the top row, i = 0, 1, 2 give x 330,
		// 350, 370, y 185, 190, 185 and angles 15, 0, -15, so the outer cards dip and tilt
		// outward.
		if (this.seat == 0) {
			for (int i = 0; i < 3; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setPosition(310 + (i + 1) * 20, 190 - Math.abs(i - 1) * 5);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo((i - 1) * -15));
				card.setVisible(false);
				cardGroup.addActor(card);
				topCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setPosition(310 + i * 20, 160 - Math.abs(i - 2) * 5);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo((i - 2) * -15));
				card.setVisible(false);
				cardGroup.addActor(card);
				middleCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setPosition(310 + i * 20, 130 - Math.abs(i - 2) * 5);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo((i - 2) * -15));
				card.setVisible(false);
				cardGroup.addActor(card);
				bottomCards.add(card);
			}
		} else if (this.seat == 1) {
			// Seat 1 stacks its rows vertically with cards near -90 degrees. Both zero-duration
			// rotateTo actions finish on the first act, and because actions run in the order
			// added, the second one sets the final angle. For example, middle card i = 0 lands at
			// (190, 260) with angle -60.
			for (int i = 0; i < 3; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(-90));
				card.setPosition(230 - Math.abs(i - 1) * 5, 260 - (i + 1) * 20);
				card.addAction(rotateTo(-90 - (i - 1) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				topCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(-90));
				card.setPosition(200 - Math.abs(i - 2) * 5, 260 - i * 20);
				card.addAction(rotateTo(-90 - (i - 2) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				middleCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(-90));
				card.setPosition(170 - Math.abs(i - 2) * 5, 260 - i * 20);
				card.addAction(rotateTo(-90 - (i - 2) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				bottomCards.add(card);
			}
		} else if (this.seat == 2) {
			// Seat 2 rows run right to left from x = 465 with cards near 180 degrees. Here y grows
			// with distance from the row centre, so the fan bows the opposite way from seat 0.
			for (int i = 0; i < 3; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(180));
				card.setPosition(465 - (i + 1) * 20, Math.abs(i - 1) * 5 + 240);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(180 - (i - 1) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				topCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(180));
				card.setPosition(465 - i * 20, Math.abs(i - 2) * 5 + 270);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(180 - (i - 2) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				middleCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(180));
				card.setPosition(465 - i * 20, Math.abs(i - 2) * 5 + 300);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(180 - (i - 2) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				bottomCards.add(card);
			}
		} else if (this.seat == 3) {
			// Seat 3 places rows at x 550, 580 and 610 with cards near 90 degrees. Each card
			// climbs 20 units from y = 170, the reverse of seat 1's descent.
			for (int i = 0; i < 3; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(90));
				card.setPosition(550 + Math.abs(i - 1) * 5, 170 + (i + 1) * 20);
				card.addAction(rotateTo(90 - (i - 1) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				topCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(90));
				card.setPosition(580 + Math.abs(i - 2) * 5, 170 + i * 20);
				card.addAction(rotateTo(90 - (i - 2) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				middleCards.add(card);
			}
			for (int i = 0; i < 5; i++) {
				Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
				card.setSize(40, 55);
				card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
				card.addAction(rotateTo(90));
				card.setPosition(610 + Math.abs(i - 2) * 5, 170 + i * 20);
				card.addAction(rotateTo(90 - (i - 2) * 15));
				card.setVisible(false);
				cardGroup.addActor(card);
				bottomCards.add(card);
			}
		}
		// No branch above covers seat 4, so its card lists stay empty. The special label is still
		// created for every seat, and it stays at the card group's (0, 0) when no position below
		// matches.
		this.specialLabel = new LabelGroup("特殊牌型", specialStyle);
		if (this.seat == 0) {
			specialLabel.setPosition(330f, 180f);
		} else if (this.seat == 1) {
			specialLabel.setPosition(170f, 240f);
		} else if (this.seat == 2) {
			specialLabel.setPosition(395f, 300f);
		} else if (this.seat == 3) {
			specialLabel.setPosition(550f, 240f);
		}
		specialLabel.setVisible(false);
		cardGroup.addActor(specialLabel);
	}

	/**
	 * Frees each font created in the constructor, including the count label's inline font. The
	 * avatar texture is freed only when one has been assigned. Labels that still reference these
	 * fonts must not be drawn afterwards.
	 */
	@Override
	public void dispose() {
		nameFont.dispose();
		scoreFont.dispose();
		titleFont.dispose();
		hintFont.dispose();
		levelFont.dispose();
		specialFont.dispose();
		countLabel.getStyle().font.dispose();
		// Other seats show the name with a font of their own.
		if (nameLabel.getStyle().font != nameFont)
			nameLabel.getStyle().font.dispose();
		if (avatarTexture != null)
			avatarTexture.dispose();
	}

	public float[] getEffectPosition() {
		return effectPosition;
	}

	/**
	 * Parses the score label's text, which only the constructor and setScore write, in both cases
	 * from an int.
	 */
	public int getScore() {
		return Integer.parseInt(scoreLabel.getText().toString());
	}

	public String getUserId() {
		return userId;
	}

	public float[] getBasePosition() {
		return basePosition;
	}

	/** 移除特效，牌翻回背面并隐藏 */
	public void reset() {
		// Unlike clearCards, this keeps the row images in cardGroup so the next round can reuse
		// them. Extra cards are detached here, and setCardsVisible then hides the row cards and
		// the special label.
		for (int i = 0; i < effects.size(); i++) {
			effects.get(i).remove();
		}
		for (int i = 0; i < extraCards.size(); i++) {
			extraCards.get(i).remove();
		}
		for (int i = 0; i < topCards.size(); i++) {
			topCards.get(i).setDrawable(new TextureRegionDrawable(Assets.gameAtlas.findRegion("playcard")));
		}
		for (int i = 0; i < middleCards.size(); i++) {
			middleCards.get(i).setDrawable(new TextureRegionDrawable(Assets.gameAtlas.findRegion("playcard")));
		}
		for (int i = 0; i < bottomCards.size(); i++) {
			bottomCards.get(i).setDrawable(new TextureRegionDrawable(Assets.gameAtlas.findRegion("playcard")));
		}
		if (specialLabel != null) {
			specialLabel.setText("特殊牌型");
		}
		setCardsVisible(false, 0);
		extraCards.clear();
		effects.clear();
	}

	/** 移除所有牌、特效和特殊牌型标签 */
	public void clearCards() {
		// Afterwards the row lists are empty and the special label is detached. From then on,
		// setTopCards, setMiddleCards, setBottomCards and showSpecialCards change no card images.
		for (int i = 0; i < effects.size(); i++) {
			effects.get(i).remove();
		}
		for (int i = 0; i < extraCards.size(); i++) {
			extraCards.get(i).remove();
		}
		for (int i = 0; i < topCards.size(); i++) {
			topCards.get(i).remove();
		}
		for (int i = 0; i < middleCards.size(); i++) {
			middleCards.get(i).remove();
		}
		for (int i = 0; i < bottomCards.size(); i++) {
			bottomCards.get(i).remove();
		}
		if (specialLabel != null) {
			specialLabel.remove();
		}
		extraCards.clear();
		topCards.clear();
		middleCards.clear();
		bottomCards.clear();
		effects.clear();
	}

	/**
	 * Returns the shown text, which for seats other than 0 is the masked name.
	 */
	public String getNameText() {
		return nameLabel.getText().toString();
	}

	/** The name unmasked, as the server knows it. */
	public String getFullName() {
		return fullName;
	}

	/** 座位晃动并闪烁洞图 */
	public void playShakeEffect() {
		// The pivot sits at (50, 73) inside the seat. The rotation steps take 0.8 s in total and
		// end at 0 degrees. The hole image blinks for 1.9 s and ends fully transparent, but stays
		// a child tracked in effects until reset or clearCards. Each call adds a new hole image,
		// and holeImage keeps only the latest.
		this.setOrigin(50, 73);
		this.addAction(sequence(rotateTo(-3, 0.2f), rotateTo(3, 0.2f), rotateTo(-5, 0.1f), rotateTo(5, 0.1f), rotateTo(-3, 0.1f), rotateTo(0, 0.1f)));
		holeImage = new Image(Assets.gameAtlas.findRegion("hole"));
		holeImage.addAction(sequence(alpha(0, 0.5f), alpha(1, 0.2f), alpha(0, 0.5f), alpha(1, 0.2f), alpha(0, 0.5f)));
		holeImage.setPosition(0, 5);
		this.addActor(holeImage);
		effects.add(holeImage);
	}

}
