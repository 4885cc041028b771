/*
 * Builds a leaderboard screen on a libGDX Stage. The constructor lays out the player's name,
 * avatar and coins, splits the player's level into crown, sun, moon and star counts, and adds
 * three tab images. It also creates a scrolling list whose row backgrounds, rank numbers and icons
 * all exist before any data arrives. On the first render frame reloadTask runs once.
 * requestRankings posts a page request to a level or coin endpoint, chosen by showingCoinRanking,
 * and passes the reply to an HttpResponseHandler. showLevelRanking and showCoinRanking turn a JSON
 * array into name and value labels on levelList or coinList, find the player's place by name, and
 * add the rank and gap labels to the stage. splitLevel writes four shared count fields, which both
 * the constructor and showLevelRanking read right after calling it.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankingScreen implements Screen {
	
	/**
	 * Virtual 800 by 480 stage that owns every actor below; show makes it the input processor and
	 * dispose releases it.
	 */
	Stage stage;
	
	/**
	 * font and nameFont are made in the constructor, while levelRankFont and coinRankFont stay
	 * null until a ranking reply is shown, which is why dispose checks each for null.
	 */
	BitmapFont font, nameFont, levelRankFont, coinRankFont;
	
	/**
	 * coinRankStyle and levelRankStyle are built from the ranking fonts and stay null until a
	 * reply arrives; the other four are made in the constructor.
	 */
	Label.LabelStyle whiteStyle, yellowStyle, nameStyle, blueStyle, coinRankStyle, levelRankStyle;
	
	Texture backgroundTexture;
	
	Image background, matchTab, matchTabDown, levelTab, levelTabDown, headerBar1, headerBar2, headerBar3, avatar,
		crownIcon, coinTab, coinTabDown, columnLine1, columnLine2, moonIcon, sunIcon, starIcon, rankStarIcon;
	
	Label nameLabel, levelCaption, coinsCaption, levelRankCaption, coinRankCaption, rankHeader, playerHeader,
		levelHeader, crownCountLabel, sunCountLabel, moonCountLabel, starCountLabel, coinsLabel, levelRankHint,
		coinRankHint, levelTargetRankLabel, coinTargetRankLabel, levelRankLabel, coinRankLabel, levelGapLabel,
		coinGapLabel;
	
	ImageButton backButton;
	
	Group levelList, coinList, listContent;
	
	ScrollPane scrollPane;
	
	/**
	 * Per-row actors indexed by list position 0 to 49, where index i is place i + 1; the icon
	 * arrays are filled in the constructor and the label arrays by the show methods.
	 */
	Label[] coinNameLabels;
	Label[] levelCrownLabels;
	Label[] levelSunLabels;
	Label[] levelMoonLabels;
	Label[] levelStarLabels;
	Label[] levelNameLabels;
	Image[] crownIcons;
	Image[] sunIcons;
	Image[] moonIcons;
	Image[] starIcons;
	Image[] coinIcons;
	Label[] coinScoreLabels;
	Label[] matchNameLabels;
	Image[] matchIcons;
	Label[] matchScoreLabels;
	Image[] rowBackgrounds;

	/**
	 * Holds numbers for places 4 to 50 only, hence the length of 47 set in the constructor.
	 */
	Label[] rankNumberLabels;
	
	private GameApp game;
	
	String playerName, playerLevel, playerCoins;
	
	/**
	 * Run from render on the first frame only, guarded by rankingsRequested.
	 */
	public Runnable reloadTask;
	
	int starCount;
	int moonCount;
	int sunCount;
	int crownCount;
	/**
	 * Set by render right after reloadTask runs, so the task runs on one frame only.
	 */
	boolean rankingsRequested;
	/**
	 * When true, requestRankings posts to the coin endpoint instead of the level one; it starts
	 * false, matching levelList being the visible list.
	 */
	boolean showingCoinRanking;
	boolean coinRankingLoaded;
	public ArrayList<JSONArray> rankingCache;
	
	public RankingScreen(final GameApp game, final String playerName, final String playerLevel, final String playerCoins) {
		this.coinNameLabels = new Label[50];
		this.levelCrownLabels = new Label[50];
		this.levelSunLabels = new Label[50];
		this.levelMoonLabels = new Label[50];
		this.levelStarLabels = new Label[50];
		this.levelNameLabels = new Label[50];
		this.crownIcons = new Image[50];
		this.sunIcons = new Image[50];
		this.moonIcons = new Image[50];
		this.starIcons = new Image[50];
		this.coinIcons = new Image[50];
		this.coinScoreLabels = new Label[50];
		this.matchNameLabels = new Label[50];
		this.matchIcons = new Image[50];
		this.matchScoreLabels = new Label[50];
		this.rowBackgrounds = new Image[50];
		this.rankNumberLabels = new Label[47];
		this.rankingsRequested = false;
		this.showingCoinRanking = false;
		this.coinRankingLoaded = false;
		this.starCount = 0;
		this.moonCount = 0;
		this.sunCount = 0;
		this.crownCount = 0;
		this.rankingCache = new ArrayList<JSONArray>();
		// ReloadRunnable receives this screen; render runs it on the first frame.
		this.reloadTask = new ReloadRunnable(this);
		this.game = game;
		this.playerName = playerName;
		this.playerLevel = playerLevel;
		this.playerCoins = playerCoins;
		// Stage(width, height, keepAspectRatio) with false stretches the 800 by 480 virtual area
		// to the window; every position below is in these units.
		this.stage = new Stage(800.0f, 480.0f, false);
		this.font = Assets.createFont("\u5956\u676f\u6570\u5728\u83b7\u5f97\u518d\u53ef\u8fdb\u5165\u524d\u540d\u6b21\u73a9\u5bb6\u7b49\u7ea7\u91d1\u706b\u62fc\u5e01\u80dc\u6392\u884c\u8d5b\u62e5\u6709\u7269\u54c1\u4e8b\u6bd4:>012345      6789\u5962\u4f88\u54c1", 18);
		// The player's name is joined to a fixed string for createFont, so the name is part of the
		// text this font is made from.
		this.nameFont = Assets.createFont(playerName + "\u66ae\u8272\u8427\u8427\u7ea7\u91d1\u5e01\u6392\u884c\u8d5b\u62e5\u6709\u7269\u54c1\u4e8b\u6bd4\u7b49\u7ea7:0123456789", 20);
		this.whiteStyle = new Label.LabelStyle(this.font, Color.WHITE);
		this.yellowStyle = new Label.LabelStyle(this.font, new Color(1.0f, 0.9843137f, 0.5058824f, 1.0f));
		this.nameStyle = new Label.LabelStyle(this.nameFont, Color.WHITE);
		this.blueStyle = new Label.LabelStyle(this.font, new Color(0.5921569f, 0.9647059f, 1.0f, 1.0f));
		this.backgroundTexture = new Texture(Gdx.files.internal("data/ranking/backGround.jpg"));
		this.background = new Image(this.backgroundTexture);
		this.matchTab = new Image(Assets.rankingAtlas.findRegion("bisai"));
		this.matchTabDown = new Image(Assets.rankingAtlas.findRegion("bisaiD"));
		this.levelTab = new Image(Assets.rankingAtlas.findRegion("dengji"));
		this.levelTabDown = new Image(Assets.rankingAtlas.findRegion("dengjiD"));
		this.headerBar1 = new Image(Assets.rankingAtlas.findRegion("hengtiao1"));
		this.headerBar2 = new Image(Assets.rankingAtlas.findRegion("hengtiao2"));
		this.headerBar3 = new Image(Assets.rankingAtlas.findRegion("hengtiao3"));
		// Reuses the drawable of the session's avatar image instead of loading a texture, so this
		// screen's dispose does not touch it.
		this.avatar = new Image(Assets.session.getAvatarImage().getDrawable());
		this.crownIcon = new Image(Assets.rankingAtlas.findRegion("huangguan"));
		this.coinTab = new Image(Assets.rankingAtlas.findRegion("jinbi"));
		this.coinTabDown = new Image(Assets.rankingAtlas.findRegion("jinbiD"));
		this.columnLine1 = new Image(Assets.rankingAtlas.findRegion("line"));
		this.columnLine2 = new Image(Assets.rankingAtlas.findRegion("line"));
		this.moonIcon = new Image(Assets.rankingAtlas.findRegion("moon"));
		this.sunIcon = new Image(Assets.rankingAtlas.findRegion("sun"));
		this.starIcon = new Image(Assets.rankingAtlas.findRegion("xingxing"));
		this.rankStarIcon = new Image(Assets.rankingAtlas.findRegion("xingxing"));
		this.nameLabel = new Label(playerName, this.nameStyle);
		this.levelCaption = new Label("\u7b49\u7ea7:", this.whiteStyle);
		this.coinsCaption = new Label("\u91d1\u5e01:", this.whiteStyle);
		this.levelRankCaption = new Label("\u7b49\u7ea7\u6392\u884c:", this.whiteStyle);
		this.coinRankCaption = new Label("\u91d1\u5e01\u6392\u884c:", this.whiteStyle);
		this.rankHeader = new Label("\u540d\u6b21", this.whiteStyle);
		this.playerHeader = new Label("\u73a9\u5bb6", this.whiteStyle);
		this.levelHeader = new Label("\u7b49\u7ea7", this.whiteStyle);
		// Must run before the four count labels below, since they read the fields splitLevel sets;
		// playerLevel has to be a decimal integer string or parseInt throws here and the screen is
		// never built.
		this.splitLevel(Integer.parseInt(playerLevel));
		this.crownCountLabel = new Label(new StringBuilder(String.valueOf(this.crownCount)).toString(), this.whiteStyle);
		this.sunCountLabel = new Label(new StringBuilder(String.valueOf(this.sunCount)).toString(), this.whiteStyle);
		this.moonCountLabel = new Label(new StringBuilder(String.valueOf(this.moonCount)).toString(), this.whiteStyle);
		this.starCountLabel = new Label(new StringBuilder(String.valueOf(this.starCount)).toString(), this.whiteStyle);
		this.coinsLabel = new Label(playerCoins, this.yellowStyle);
		// The same region is used for the up and down drawables, so the button looks the same when
		// pressed.
		this.backButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.gameAtlas.findRegion("back"))), new TextureRegionDrawable(new TextureRegion(Assets.gameAtlas.findRegion("back"))));
		this.levelRankHint = new Label("\u518d\u83b7\u5f97              \u53ef\u8fdb\u5165\u524d        \u540d", this.blueStyle);
		this.coinRankHint = new Label("\u518d\u83b7\u5f97               \u91d1\u5e01\u53ef\u8fdb\u5165\u524d        \u540d", this.blueStyle);
		// Both targets start at 10; the show methods set them to 50 or 10 once a reply is parsed
		// and leave them as they are when the gap is 0.
		this.levelTargetRankLabel = new Label("10", this.yellowStyle);
		this.coinTargetRankLabel = new Label("10", this.yellowStyle);
		this.nameLabel.setPosition(52.0f, 390.0f);
		this.avatar.setSize(60.0f, 60.0f);
		this.avatar.setPosition(57.0f, 306.0f);
		// The three header bars sit 48 apart at the top of the 2112-high content, at 1962, 2010
		// and 2058.
		this.headerBar3.setPosition(0.0f, 1962.0f);
		this.headerBar2.setPosition(0.0f, 2010.0f);
		this.headerBar1.setPosition(0.0f, 2058.0f);
		this.levelList = new Group();
		// Both lists and listContent share headerBar1's width and a height of 2112, so they
		// overlay each other exactly inside the scroll pane.
		this.levelList.setSize(this.headerBar1.getWidth(), 2112.0f);
		int i = 0;
		// The first two level rows step 43 from 2077 (2077, 2034) and the rest step 42 from 2067,
		// so index 2 is at 1983 and index 49 at 9.
		while (i < 2) {
			this.crownIcons[i] = new Image(Assets.rankingAtlas.findRegion("huangguan"));
			this.crownIcons[i].setPosition(206.0f, 2077 - i * 43);
			this.levelList.addActor(this.crownIcons[i]);
			this.sunIcons[i] = new Image(Assets.rankingAtlas.findRegion("sun"));
			this.sunIcons[i].setPosition(250.0f, 2077 - i * 43);
			this.levelList.addActor(this.sunIcons[i]);
			this.moonIcons[i] = new Image(Assets.rankingAtlas.findRegion("moon"));
			this.moonIcons[i].setPosition(287.0f, 2077 - i * 43);
			this.levelList.addActor(this.moonIcons[i]);
			this.starIcons[i] = new Image(Assets.rankingAtlas.findRegion("xingxing"));
			this.starIcons[i].setPosition(324.0f, 2077 - i * 43);
			this.levelList.addActor(this.starIcons[i]);
			++i;
		}
		int j = 2;
		while (j < 50) {
			this.crownIcons[j] = new Image(Assets.rankingAtlas.findRegion("huangguan"));
			this.crownIcons[j].setPosition(206.0f, 2067 - j * 42);
			this.levelList.addActor(this.crownIcons[j]);
			this.sunIcons[j] = new Image(Assets.rankingAtlas.findRegion("sun"));
			this.sunIcons[j].setPosition(250.0f, 2067 - j * 42);
			this.levelList.addActor(this.sunIcons[j]);
			this.moonIcons[j] = new Image(Assets.rankingAtlas.findRegion("moon"));
			this.moonIcons[j].setPosition(287.0f, 2067 - j * 42);
			this.levelList.addActor(this.moonIcons[j]);
			this.starIcons[j] = new Image(Assets.rankingAtlas.findRegion("xingxing"));
			this.starIcons[j].setPosition(324.0f, 2067 - j * 42);
			this.levelList.addActor(this.starIcons[j]);
			++j;
		}
		this.levelList.setPosition(0.0f, 0.0f);
		this.coinList = new Group();
		this.coinList.setSize(this.headerBar1.getWidth(), 2112.0f);
		int k = 0;
		// Coin icons step 47 for the first three (2077, 2030, 1983) and 42 from 2062 after that,
		// so index 3 is at 1936 and index 49 at 4.
		while (k < 3) {
			this.coinIcons[k] = new Image(Assets.rankingAtlas.findRegion("jinbiCounts"));
			this.coinIcons[k].setPosition(206.0f, 2077 - k * 47);
			this.coinList.addActor(this.coinIcons[k]);
			++k;
		}
		int n = 3;
		while (n < 50) {
			this.coinIcons[n] = new Image(Assets.rankingAtlas.findRegion("jinbiCounts"));
			this.coinIcons[n].setPosition(206.0f, 2062 - n * 42);
			this.coinList.addActor(this.coinIcons[n]);
			++n;
		}
		this.coinList.setPosition(0.0f, 0.0f);
		this.listContent = new Group();
		this.listContent.setSize(this.headerBar1.getWidth(), 2112.0f);
		int row = 0;
		while (row < 47) {
			this.rowBackgrounds[row] = new Image(Assets.rankingAtlas.findRegion("hengtiao4"));
			// Each row sits at row * 42 - 8, so row 0 is at -8 and row 46 at 1924, just under the
			// lowest header bar at 1962.
			this.rowBackgrounds[row].setPosition(0.0f, row * 42 - 8);
			this.listContent.addActor(this.rowBackgrounds[row]);
			++row;
		}
		// Header bars are added after the row backgrounds so they draw on top of them.
		this.listContent.addActor(this.headerBar1);
		this.listContent.addActor(this.headerBar2);
		this.listContent.addActor(this.headerBar3);
		int labelRow = 0;
		while (labelRow < 47) {
			// Numbering starts at rank 4 because the header bars hold the top three places. Label
			// labelRow reads labelRow + 4 at 1936 - labelRow * 42, so rank 4 is at 1936 and rank 50 at 4.
			this.rankNumberLabels[labelRow] = new Label(new StringBuilder(String.valueOf(labelRow + 4)).toString(), this.nameStyle);
			this.rankNumberLabels[labelRow].setWidth(43.0f);
			this.rankNumberLabels[labelRow].setAlignment(Align.center);
			this.rankNumberLabels[labelRow].setPosition(4.0f, 1936 - labelRow * 42);
			this.listContent.addActor(this.rankNumberLabels[labelRow]);
			++labelRow;
		}
		// The lists go in last so their icons and labels draw above the row backgrounds, bars and
		// rank numbers.
		this.listContent.addActor(this.levelList);
		this.listContent.addActor(this.coinList);
		// Only the level list shows at start; coinList is hidden and placed behind levelList.
		this.coinList.setVisible(false);
		this.coinList.toBack();
		// -1818 is 2112 minus the 294 pane height set below, which lines the content's top edge up
		// with the top of the pane.
		this.listContent.setPosition(0.0f, -1818.0f);
        // Only the vertical scroll knob drawable is given; the background and the other scroll
        // slots are null, so none of them is drawn.
        this.scrollPane = new ScrollPane(listContent, new ScrollPane.ScrollPaneStyle(null, null, null, null, new TextureRegionDrawable(Assets.rankingAtlas.findRegion("imgScrollBar"))));
        this.scrollPane.setSize(this.headerBar1.getWidth(), 294.0f);
		this.scrollPane.setPosition(374.0f, 0.0f);
		this.background.setPosition(0.0f, 0.0f);
		this.levelCaption.setPosition(150.0f, 350.0f);
		this.coinsCaption.setPosition(150.0f, 310.0f);
		this.crownIcon.setPosition(190.0f, 355.0f);
		this.sunIcon.setPosition(230.0f, 355.0f);
		this.moonIcon.setPosition(270.0f, 355.0f);
		this.starIcon.setPosition(308.0f, 355.0f);
		this.crownCountLabel.setPosition(210.0f, 352.0f);
		this.sunCountLabel.setPosition(250.0f, 353.0f);
		this.moonCountLabel.setPosition(290.0f, 353.0f);
		this.starCountLabel.setPosition(328.0f, 353.0f);
		this.coinsLabel.setPosition(190.0f, 310.0f);
		this.levelRankHint.setPosition(57.0f, 229.0f);
		this.coinRankHint.setPosition(57.0f, 165.0f);
		this.rankStarIcon.setPosition(164.0f, 233.0f);
		this.levelTargetRankLabel.setPosition(260.0f, 229.0f);
		this.coinTargetRankLabel.setPosition(300.0f, 165.0f);
		this.levelTab.setPosition(365.0f, 333.0f);
		this.levelTabDown.setPosition(365.0f, 333.0f);
		this.coinTab.setPosition(495.0f, 333.0f);
		this.coinTabDown.setPosition(495.0f, 333.0f);
		this.matchTab.setPosition(625.0f, 333.0f);
		this.matchTabDown.setPosition(625.0f, 333.0f);
		this.levelRankCaption.setPosition(55.0f, 260.0f);
		this.coinRankCaption.setPosition(55.0f, 195.0f);
		this.columnLine1.setPosition(450.0f, 300.0f);
		this.columnLine2.setPosition(573.0f, 300.0f);
		this.rankHeader.setPosition(390.0f, 300.0f);
		this.playerHeader.setPosition(490.0f, 300.0f);
		this.levelHeader.setPosition(635.0f, 300.0f);
		this.backButton.setPosition(690.0f, 425.0f);
		this.stage.addActor(this.background);
		this.stage.addActor(this.backButton);
		this.stage.addActor(this.levelCaption);
		this.stage.addActor(this.coinsCaption);
		this.stage.addActor(this.crownIcon);
		this.stage.addActor(this.sunIcon);
		this.stage.addActor(this.moonIcon);
		this.stage.addActor(this.starIcon);
		this.stage.addActor(this.crownCountLabel);
		this.stage.addActor(this.sunCountLabel);
		this.stage.addActor(this.moonCountLabel);
		this.stage.addActor(this.starCountLabel);
		this.stage.addActor(this.coinsLabel);
		this.stage.addActor(this.levelRankHint);
		this.stage.addActor(this.coinRankHint);
		this.stage.addActor(this.rankStarIcon);
		this.stage.addActor(this.levelTargetRankLabel);
		this.stage.addActor(this.coinTargetRankLabel);
		// Tabs and their down images share a position, so add order decides which shows: the level
		// tab's down image ends on top, while the coin and match tabs show their normal image.
		this.stage.addActor(this.levelTab);
		this.stage.addActor(this.levelTabDown);
		this.stage.addActor(this.coinTabDown);
		this.stage.addActor(this.coinTab);
		this.stage.addActor(this.matchTabDown);
		this.stage.addActor(this.matchTab);
		this.stage.addActor(this.levelRankCaption);
		this.stage.addActor(this.coinRankCaption);
		this.stage.addActor(this.rankHeader);
		this.stage.addActor(this.playerHeader);
		this.stage.addActor(this.levelHeader);
		this.stage.addActor(this.nameLabel);
		this.stage.addActor(this.avatar);
		this.stage.addActor(this.columnLine1);
		this.stage.addActor(this.columnLine2);
		this.stage.addActor(this.scrollPane);
		// The back button and the three tabs get listeners that receive this screen; the tab
		// listeners sit on the normal images, not on the down images.
		this.backButton.addListener(new ReturnToMenuListener(this, game));
		this.levelTab.addListener(new ShowLevelTabListener(this));
		this.coinTab.addListener(new ShowCoinTabListener(this));
		this.matchTab.addListener(new ShowBrawlTabListener(this));
	}
	
	// Splits a level into base-12 digits: crowns, suns, moons and stars.
	final void splitLevel(final int level) {
		// Every branch sets all four fields, so no count from an earlier call survives. For
		// example, 1900 gives 1 crown with 172 left, then 1 sun with 28 left, then 2 moons and 4
		// stars, since 1728 + 144 + 24 + 4 = 1900. Crowns are not capped, so 20736 gives 12, and a
		// negative level takes this first branch as a negative star count.
		if (level < 12) {
			this.starCount = level;
			this.moonCount = 0;
			this.sunCount = 0;
			this.crownCount = 0;
		}
		else if (level < 144) {
			// Example: 30 gives 2 moons and 6 stars.
			this.starCount = level % 12;
			this.moonCount = level / 12;
			this.sunCount = 0;
			this.crownCount = 0;
		}
		else if (level < 1728) {
			// Example: 150 gives 1 sun with 6 left, which takes the j < 12 branch, so 6 stars and
			// no moons.
			this.sunCount = level / 144;
			final int j = level % 144;
			if (j < 12) {
				this.starCount = j;
				this.moonCount = 0;
				this.crownCount = 0;
			}
			else {
				this.starCount = j % 12;
				this.moonCount = j / 12;
				this.crownCount = 0;
			}
		}
		else {
			this.crownCount = level / 1728;
			final int k = level % 1728;
			if (k < 12) {
				this.starCount = k;
				this.moonCount = 0;
				this.sunCount = 0;
			}
			else if (k < 144) {
				this.moonCount = k / 12;
				this.starCount = k % 12;
				this.sunCount = 0;
			}
			else {
				this.sunCount = k / 144;
				final int n = k % 144;
				if (n < 12) {
					this.starCount = n;
					this.moonCount = 0;
				}
				else {
					this.starCount = n % 12;
					this.moonCount = n / 12;
				}
			}
		}
	}
	
	// Fills the coin list from a JSON array; the 50 entries after the first one are used.
	static void showCoinRanking(final RankingScreen screen, final String json) {
		try {
			// The reply needs at least 51 objects, because indices 1 to 50 are read and index 0 is
			// skipped. A shorter array or a missing userName throws JSONException before any label
			// is made, leaving the screen unchanged.
			final JSONArray array = new JSONArray(json);
			final JSONObject[] objects = new JSONObject[50];
			String names = "";
			for (int i = 1; i <= 50; ++i) {
				objects[i - 1] = array.getJSONObject(i);
				names = names + objects[i - 1].getString("userName");
			}
			// All fifty names go into the createFont text, so the ranking font can only be built
			// after the names are read; it is kept in coinRankFont so dispose can free it.
			screen.coinRankFont = Assets.createFont(names + "\u5956\u676f:>0123456789", 18);
			screen.coinRankStyle = new Label.LabelStyle(screen.coinRankFont, Color.WHITE);
			// The first two rows step 46 from 2077 (2077, 2031) and the rest step 42 from 2064, so
			// index 2 sits at 1980 and index 49 at 6.
			for (int i = 0; i < 2; ++i) {
				screen.coinNameLabels[i] = new Label(objects[i].getString("userName"), screen.coinRankStyle);
				screen.coinNameLabels[i].setPosition(77.0f, 2077 - i * 46);
				screen.coinList.addActor(screen.coinNameLabels[i]);
				screen.coinScoreLabels[i] = new Label(objects[i].getString("userScore"), screen.coinRankStyle);
				screen.coinScoreLabels[i].setPosition(236.0f, 2077 - i * 46);
				screen.coinList.addActor(screen.coinScoreLabels[i]);
				// The player's place is matched by exact name. If the name occurs more than once,
				// the later row wins because the loop keeps going. The label reads i + 1 followed
				// by a fixed suffix.
				if (screen.playerName.equals(objects[i].getString("userName"))) {
					screen.coinRankLabel = new Label((i + 1) + "\u540d", screen.yellowStyle);
				}
			}
			for (int i = 2; i < 50; ++i) {
				screen.coinNameLabels[i] = new Label(objects[i].getString("userName"), screen.coinRankStyle);
				screen.coinNameLabels[i].setPosition(77.0f, 2064 - i * 42);
				screen.coinList.addActor(screen.coinNameLabels[i]);
				screen.coinScoreLabels[i] = new Label(objects[i].getString("userScore"), screen.coinRankStyle);
				screen.coinScoreLabels[i].setPosition(236.0f, 2064 - i * 42);
				screen.coinList.addActor(screen.coinScoreLabels[i]);
				if (screen.playerName.equals(objects[i].getString("userName"))) {
					screen.coinRankLabel = new Label((i + 1) + "\u540d", screen.yellowStyle);
				}
			}
			// playerCoins must be a decimal integer string, because the NumberFormatException from
			// parseInt is not caught by the JSONException handler. objects[49] is taken as 50th
			// place, and coins below its score replace any rank found by name with the >50 text,
			// as does a name missing from the list.
			if (screen.coinRankLabel == null || Integer.parseInt(screen.playerCoins) < Integer.parseInt(objects[49].getString("userScore"))) {
				screen.coinRankLabel = new Label(">50\u540d", screen.yellowStyle);
			}
			// Placed beside coinRankCaption at height 195.
			screen.coinRankLabel.setPosition(135.0f, 195.0f);
			screen.stage.addActor(screen.coinRankLabel);
			// objects[9] is tenth place. Coins above it give a gap of 0, while coins equal to it
			// fall to the last branch and also give 0 through the subtraction. Example: with tenth
			// at 1000 and fiftieth at 200, 900 coins gives a gap of 100 and target 10, and 150
			// coins gives a gap of 50 and target 50.
			if (Integer.parseInt(screen.playerCoins) > Integer.parseInt(objects[9].getString("userScore"))) {
				screen.coinGapLabel = new Label("0", screen.yellowStyle);
			}
			else if (Integer.parseInt(screen.playerCoins) < Integer.parseInt(objects[49].getString("userScore"))) {
				screen.coinGapLabel = new Label(new StringBuilder(String.valueOf(objects[49].getInt("userScore") - Integer.parseInt(screen.playerCoins))).toString(), screen.yellowStyle);
				screen.coinTargetRankLabel.setText("50");
			}
			else {
				screen.coinGapLabel = new Label(new StringBuilder(String.valueOf(objects[9].getInt("userScore") - Integer.parseInt(screen.playerCoins))).toString(), screen.yellowStyle);
				screen.coinTargetRankLabel.setText("10");
			}
			// A fixed width with centred text keeps gaps of any digit count centred on the same
			// spot, at the hint's height of 165.
			screen.coinGapLabel.setWidth(40.0f);
			screen.coinGapLabel.setAlignment(Align.center);
			screen.coinGapLabel.setPosition(128.0f, 165.0f);
			screen.stage.addActor(screen.coinGapLabel);
		}
		catch (JSONException e) {
			// Only JSONException is caught. If a userScore read fails partway, the name and score
			// labels already added to coinList stay there, and the rank and gap labels are not
			// added.
			e.printStackTrace();
		}
	}
	
	// Fills the level list from a JSON array; the 50 entries after the first one are used.
	static void showLevelRanking(final RankingScreen screen, final String json) {
		try {
			final JSONArray array = new JSONArray(json);
			final JSONObject[] objects = new JSONObject[50];
			String names = "";
			// The reply has the same shape as in showCoinRanking, with level read as a string that
			// must hold a decimal integer for the parseInt calls below.
			for (int i = 1; i <= 50; ++i) {
				objects[i - 1] = array.getJSONObject(i);
				names = names + objects[i - 1].getString("userName");
			}
			// Built from all fifty names for the same reason as the coin font, and kept in
			// levelRankFont for dispose.
			screen.levelRankFont = Assets.createFont(names + "\u5956\u676f:>0123456789", 18);
			screen.levelRankStyle = new Label.LabelStyle(screen.levelRankFont, Color.WHITE);
			for (int i = 0; i < 2; ++i) {
				screen.levelNameLabels[i] = new Label(objects[i].getString("userName"), screen.levelRankStyle);
				// In the first two rows, names step 43 from 2075 and the counts from 2074, one
				// unit lower; later rows put names and counts together at 2064 - i * 42.
				screen.levelNameLabels[i].setPosition(77.0f, 2075 - i * 43);
				screen.levelList.addActor(screen.levelNameLabels[i]);
				// splitLevel overwrites the screen's shared count fields, replacing the values the
				// constructor took from playerLevel; the top labels keep their text because it was
				// copied into strings. The four label reads must follow the call directly.
				screen.splitLevel(Integer.parseInt(objects[i].getString("level")));
				screen.levelCrownLabels[i] = new Label(new StringBuilder(String.valueOf(screen.crownCount)).toString(), screen.levelRankStyle);
				screen.levelCrownLabels[i].setPosition(227.0f, 2074 - i * 43);
				screen.levelSunLabels[i] = new Label(new StringBuilder(String.valueOf(screen.sunCount)).toString(), screen.levelRankStyle);
				screen.levelSunLabels[i].setPosition(269.0f, 2074 - i * 43);
				screen.levelMoonLabels[i] = new Label(new StringBuilder(String.valueOf(screen.moonCount)).toString(), screen.levelRankStyle);
				screen.levelMoonLabels[i].setPosition(307.0f, 2074 - i * 43);
				screen.levelStarLabels[i] = new Label(new StringBuilder(String.valueOf(screen.starCount)).toString(), screen.levelRankStyle);
				screen.levelStarLabels[i].setPosition(342.0f, 2074 - i * 43);
				screen.levelList.addActor(screen.levelCrownLabels[i]);
				screen.levelList.addActor(screen.levelSunLabels[i]);
				screen.levelList.addActor(screen.levelMoonLabels[i]);
				screen.levelList.addActor(screen.levelStarLabels[i]);
				if (screen.playerName.equals(objects[i].getString("userName"))) {
					screen.levelRankLabel = new Label((i + 1) + "\u540d", screen.yellowStyle);
				}
			}
			for (int i = 2; i < 50; ++i) {
				screen.levelNameLabels[i] = new Label(objects[i].getString("userName"), screen.levelRankStyle);
				screen.levelNameLabels[i].setPosition(77.0f, 2064 - i * 42);
				screen.levelList.addActor(screen.levelNameLabels[i]);
				screen.splitLevel(Integer.parseInt(objects[i].getString("level")));
				screen.levelCrownLabels[i] = new Label(new StringBuilder(String.valueOf(screen.crownCount)).toString(), screen.levelRankStyle);
				screen.levelCrownLabels[i].setPosition(227.0f, 2064 - i * 42);
				screen.levelSunLabels[i] = new Label(new StringBuilder(String.valueOf(screen.sunCount)).toString(), screen.levelRankStyle);
				screen.levelSunLabels[i].setPosition(269.0f, 2064 - i * 42);
				screen.levelMoonLabels[i] = new Label(new StringBuilder(String.valueOf(screen.moonCount)).toString(), screen.levelRankStyle);
				screen.levelMoonLabels[i].setPosition(307.0f, 2064 - i * 42);
				screen.levelStarLabels[i] = new Label(new StringBuilder(String.valueOf(screen.starCount)).toString(), screen.levelRankStyle);
				screen.levelStarLabels[i].setPosition(342.0f, 2064 - i * 42);
				screen.levelList.addActor(screen.levelCrownLabels[i]);
				screen.levelList.addActor(screen.levelSunLabels[i]);
				screen.levelList.addActor(screen.levelMoonLabels[i]);
				screen.levelList.addActor(screen.levelStarLabels[i]);
				if (screen.playerName.equals(objects[i].getString("userName"))) {
					screen.levelRankLabel = new Label((i + 1) + "\u540d", screen.yellowStyle);
				}
			}
			// A level below fiftieth place replaces a rank found by name with the >50 text, and a
			// name missing from the list does the same.
			if (screen.levelRankLabel == null || Integer.parseInt(screen.playerLevel) < Integer.parseInt(objects[49].getString("level"))) {
				screen.levelRankLabel = new Label(">50\u540d", screen.yellowStyle);
			}
			screen.levelRankLabel.setPosition(140.0f, 260.0f);
			// Same gap rule as coins, applied to levels: with the player at 40, tenth at 55 and
			// fiftieth at 20, the gap is 15 and the target 10. NumberFormatException from these
			// parseInt calls is not caught.
			if (Integer.parseInt(screen.playerLevel) > Integer.parseInt(objects[9].getString("level"))) {
				screen.levelGapLabel = new Label("0", screen.yellowStyle);
			}
			else if (Integer.parseInt(screen.playerLevel) < Integer.parseInt(objects[49].getString("level"))) {
				screen.levelGapLabel = new Label(new StringBuilder(String.valueOf(objects[49].getInt("level") - Integer.parseInt(screen.playerLevel))).toString(), screen.yellowStyle);
				screen.levelTargetRankLabel.setText("50");
			}
			else {
				screen.levelGapLabel = new Label(new StringBuilder(String.valueOf(objects[9].getInt("level") - Integer.parseInt(screen.playerLevel))).toString(), screen.yellowStyle);
				screen.levelTargetRankLabel.setText("10");
			}
			screen.levelGapLabel.setWidth(40.0f);
			screen.levelGapLabel.setAlignment(Align.center);
			screen.levelGapLabel.setPosition(116.0f, 229.0f);
			// Both labels are added only here, after the gap is decided, so a failure above leaves
			// neither on the stage.
			screen.stage.addActor(screen.levelRankLabel);
			screen.stage.addActor(screen.levelGapLabel);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public final void requestRankings() {
        // The POST body asks for page 1 with 50 entries as form-style text. The endpoint is chosen
        // from showingCoinRanking at call time, so the flag has to be set before calling.
        final Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        httpRequest.setContent("page=1&size=50");
        if (this.showingCoinRanking) {
            httpRequest.setUrl("http://game-server.example:8000/getScoreRanking");
        } else {
            httpRequest.setUrl("http://game-server.example:8000/getLevelRanking");
        }
        // The response handler receives this screen.
        Gdx.net.sendHttpRequest(httpRequest, new HttpResponseHandler(this));
    }
	
	@Override
	public final void dispose() {
		// Frees the stage, the background texture and each font this screen created; atlas regions
		// and the avatar drawable come from Assets and are not disposed here.
		this.stage.dispose();
		this.backgroundTexture.dispose();
		if (this.font != null) {
			this.font.dispose();
		}
		if (this.nameFont != null) {
			this.nameFont.dispose();
		}
		if (this.levelRankFont != null) {
			this.levelRankFont.dispose();
		}
		if (this.coinRankFont != null) {
			this.coinRankFont.dispose();
		}
	}
	
	@Override
	public final void hide() {
		// Leaving this screen disposes it, so a new RankingScreen has to be built to show rankings
		// again.
		this.dispose();
	}
	
	@Override
	public final void pause() {
	}
	
	@Override
	public final void render(final float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Clearing, acting and drawing happen before the key and loading checks on each frame.
		this.stage.act(Gdx.graphics.getDeltaTime());
		this.stage.draw();
		// Checked after drawing on every frame, so game.setScreen gets a new GameCenterScreen on
		// any frame where BACK is down.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			this.game.setScreen(new GameCenterScreen(this.game));
		}
		// reloadTask first runs after the stage has drawn once, and the flag keeps it from running
		// again.
		if (!this.rankingsRequested) {
			this.reloadTask.run();
			this.rankingsRequested = true;
		}
	}
	
	@Override
	public final void resize(final int width, final int height) {
	}
	
	@Override
	public final void resume() {
	}
	
	@Override
	public final void show() {
		// Routes touches to the stage so the back button and tab listeners receive them.
		Gdx.input.setInputProcessor(this.stage);
	}
}
