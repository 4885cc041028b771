/*
 * Builds and runs a card table on a scene2d stage. The constructor stacks four layer groups and
 * fills them with fonts, result rows, a countdown, buttons, a level badge and a hidden speaker
 * banner. Seats are kept both in join order and in a map keyed by user id, and join, leave, deal
 * and score messages update the two together. Round start and round end are not drawn at once:
 * they become TimedEffect objects on the shared static actionQueue. End-of-round delays come from
 * totalCards and bonusCount, which playAnimations resets and recomputes while it queues the
 * effects.
 */
package in.dalvino.ssz.logic;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.ui.AutoReadyPanel;
import in.dalvino.ssz.ui.CardHandPanel;
import in.dalvino.ssz.ui.CountdownClock;
import in.dalvino.ssz.ui.LabelField;
import in.dalvino.ssz.ui.LevelIndicator;
import in.dalvino.ssz.ui.FlippedTileGroup;
import in.dalvino.ssz.ui.WinPopup;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.TickerWindow;
import in.dalvino.ssz.ui.TotalBetPanel;
import in.dalvino.ssz.actor.ButtonPanel;
import in.dalvino.ssz.model.RoomConfig;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.StarAnchors;
import in.dalvino.ssz.g.TimedEffect;
import in.dalvino.ssz.g.TimedEffectList;
import in.dalvino.ssz.game.GameApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameTable {
	/**
	 * Fly-to point for the latest bonus animation. It is reassigned for each bonus target, and it
	 * keeps its previous value when a seat falls outside 0 to 3.
	 */
	private float[] seatPosition;
	WinPopup resultDialog;
	JSONArray startData = null;
	JSONArray endData = null;
	JSONArray finishData = null;
	/**
	 * Summed in playAnimations from each player's element 6 array. Each unit pushes the
	 * end-of-round delays back by 2.5 seconds.
	 */
	int totalCards = 0;//计入当前的打出牌数量
	/**
	 * Running offset for the bonus schedule, so bonuses from later players play after those of
	 * earlier ones.
	 */
	int bonusCount = 0;// 附加奖励
	/**
	 * Static, so it is shared by every table. initControls points it at a fresh, empty list each
	 * time a table is built, and every delayed animation in this class is queued here.
	 */
	public static TimedEffectList actionQueue;
	public TickerWindow speakerTicker;
	public TotalBetPanel baseLabel;// 底注显示
	public CardHandPanel handPanel;
	public CountdownClock countdownClock;
	public LevelIndicator levelIndicator;
	public CountdownClock actionBar;
	GameApp game;
	public ButtonPanel buttonPanel;
	Stage stage;
	PlayerSeat selfPlayer;//自己
	private PlayerSeat seat1Player;
	private PlayerSeat seat2Player;
	private PlayerSeat seat3Player;
	/**
	 * Seats in join order. playersById holds the same seats keyed by user id, and addSelfPlayer,
	 * addPlayer and removePlayer change both together.
	 */
	public List<PlayerSeat> players = new ArrayList<PlayerSeat>();
	public Map<String, PlayerSeat> playersById = new HashMap<String, PlayerSeat>();
	
	LabelStyle labelStyle;
	private Group seatLayer;
	private Group hudLayer;
	Group tableLayer;
	private Group overlayLayer;
	public List<Actor> diamondIcons = new ArrayList<Actor>();
	private FlippedTileGroup speakerBanner;
	int dealtSeatCount = 0;
	/**
	 * Four result lines stacked 30 px apart, from y 200 down to y 110, created empty in
	 * initControls.
	 */
	LabelField[] rankRows = new LabelField[4];

	BitmapFont winFont;
	private BitmapFont resultFont;
	RoomConfig roomInfo;
	public AutoReadyPanel autoReadyPanel;
	/**
	 * Round phase: 0 after showResult, 2 once startRound queues dealing, 8 once playAnimations
	 * starts the reveal.
	 */
	public int state = 0;

	/**
	 * Groups added later draw above earlier ones, so hudLayer draws over tableLayer, which draws
	 * over seatLayer and then overlayLayer.
	 */
	public GameTable(Stage stage, GameApp game) {
		this.game = game;
		this.stage = stage;
		overlayLayer = new Group();
		stage.addActor(overlayLayer);
		seatLayer = new Group();
		stage.addActor(seatLayer);
		tableLayer = new Group();
		stage.addActor(tableLayer);
		hudLayer = new Group();
		stage.addActor(hudLayer);
		initControls();
		// With auto-ready on, the ready message goes out as soon as the table exists; showResult
		// sends the same message after each round.
		if (Settings.autoReady) {
			game.socket.emit("[2]");//自动开始游戏
		}
	}

	private void initControls() {
		// Linear filtering smooths both fonts when they are scaled. resultFont backs labelStyle,
		// which the result rows use.
		FileHandle fontHandle = Gdx.files.internal("data/font/winfont.fnt");
		winFont = new BitmapFont(fontHandle, false);
		winFont.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		FileHandle fontHandle2 = Gdx.files.internal("data/font/result.fnt");
		resultFont = new BitmapFont(fontHandle2, false);
		resultFont.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		labelStyle = new LabelStyle(resultFont, null);

		for (int i = 0; i < 4; i++) {
			rankRows[i] = new LabelField("", labelStyle);
			rankRows[i].setPosition(460, 200 - i * 30);
			seatLayer.addActor(rankRows[i]);
		}
		// The static field now refers to this new list, so effects queued on the list of an
		// earlier table are no longer reached through it.
		actionQueue = new TimedEffectList();//動作集合

		countdownClock = new CountdownClock();
		countdownClock.setPosition(365, 250);
		countdownClock.setVisible(false);
		
		// Added straight to the stage after the four groups, so the clock draws above all of them.
		stage.addActor(countdownClock);
		
		buttonPanel = new ButtonPanel(game);
		buttonPanel.setPosition(260, 155);
		seatLayer.addActor(buttonPanel);
		
		autoReadyPanel = new AutoReadyPanel(game);
		autoReadyPanel.setPosition(225, 40);
		overlayLayer.addActor(autoReadyPanel);
		
		
		baseLabel = new TotalBetPanel();
		baseLabel.setPosition(290, 440);
		overlayLayer.addActor(baseLabel);
 
		int level = Assets.session.getLevel();
		levelIndicator = new LevelIndicator(level, true, stage);
		levelIndicator.setPosition(230, 10);
		overlayLayer.addActor(levelIndicator);
		
		AtlasRegion mesRegion = Assets.gameCenterAtlas.findRegion("mesBg");
		speakerBanner = new FlippedTileGroup(mesRegion, 2);
		AtlasRegion labaRegion = Assets.gameCenterAtlas.findRegion("laba");
		Image laba = new Image(labaRegion);
		laba.setPosition(3, 5);
		speakerBanner.addActor(laba);
		// (800 - width) / 2 centres the banner in the 800-wide layout. The alpha(0) action leaves
		// it transparent until another action fades it in.
		speakerBanner.setPosition((800 - speakerBanner.getWidth()) / 2, 380);
		speakerBanner.addAction(Actions.alpha(0));
		 
		// The ticker wraps the banner, and both sit on hudLayer, the top layer.
		speakerTicker = new TickerWindow(speakerBanner);
		speakerTicker.setSize(490, 28);
		speakerTicker.setPosition(174, 395);
		
		hudLayer.addActor(speakerBanner);
		hudLayer.addActor(speakerTicker);
		
	}
	/**
	 * Must run before showResult or updateScores, which read selfPlayer and look the local player
	 * up in playersById.
	 */
	public final void addSelfPlayer() {// 添加自己
		if (Assets.session.getDiamond() > 0) {
			Image diamond = new Image(Assets.gameCenterAtlas.findRegion("diamond1"));
			// Each icon sits 40 px right of the previous one (x = 320, 360, 400 and so on). It
			// starts at scale 5 and invisible, then after 2 s shrinks to scale 1 and fades in over
			// 0.5 s.
			diamond.setPosition(320 + diamondIcons.size() * 40, 218);
			overlayLayer.addActor(diamond);
 
			diamond.addAction(Actions.scaleTo(5, 5));
			diamond.addAction(Actions.alpha(0));
 
			diamond.addAction(Actions.sequence(Actions.delay(2f), Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.alpha(1, 0.5f))));
			diamondIcons.add(diamond);
 
		}
		Log.e("......>>>>>>>>addself", Assets.session.getScore()+"");
		// The local seat always uses anchor A and seat number 0, with all its values taken from
		// the session.
		selfPlayer = new PlayerSeat(Assets.session.getUserId(),new Image(Assets.gameAtlas.findRegion("selfBg")), Assets.session.getName(),
							Assets.session.getScore(), Assets.session.getArea(), Assets.session.getIndex(),StarAnchors.STAR_ANCHOR_A, 0, stage, game,Assets.session.getAvatar(), Assets.session.getDiamond(), Assets.session.getLevel(),seatLayer);
		players.add(selfPlayer);
		playersById.put(Assets.session.getUserId(), selfPlayer);
		selfPlayer.setZIndex(60);
		seatLayer.addActor(selfPlayer);
	}

	public final void showResult(int score) {
		state = 0;
		// Every seat is reset before the next round is started or offered.
		for (int i = 0; i < players.size(); i++) {
			PlayerSeat player = players.get(i);
			player.reset();
		}
		// handPanel is disposed and dropped so the next round starts without it.
		if (handPanel != null) {
			handPanel.dispose();
			handPanel.remove();
			handPanel = null;
		}
		// With auto-ready on, the ready message is sent again; otherwise the buttons come back for
		// a manual start.
		if (Settings.autoReady) {
			game.socket.emit("[2]");//自动开始新的游戏
		} else {
			buttonPanel.setButtonsVisible(true);
		}

		// The seat shows the new score at once; the session score is left for the gain check
		// below.
		selfPlayer.setScore(score);
		// The gain is measured against the session score, which this method leaves unchanged. With
		// score = 12000 and a session score of 10000 the popup shows 2000; a loss or draw shows no
		// popup.
		if( (score-Assets.session.getScore() )>0){
			resultDialog = new WinPopup(Assets.gameAtlas.findRegion("meinv"), Assets.gameAtlas.findRegion("winBg"),score-Assets.session.getScore(), winFont);
			stage.addActor(resultDialog);	
			CardNames.playSound(Assets.winMoneySound);
			CardNames.playSound(Assets.victorySound);
		}
	}

	/**
	 * Stores the room config that startRound, leaveTable, playAnimations and removePlayer read, so
	 * it must run before them. Room ids other than 1301 and 1302 draw nothing and leave the bet
	 * label unchanged.
	 */
	public final void showRoomBanner(RoomConfig roomConfig) {
		roomInfo = roomConfig;
		switch (roomConfig.roomId) {
			case 1301:
				Image r1Banner1 = new Image(Assets.gameAtlas.findRegion("roomtext"));
				// Centred in the 800x480 layout and shifted 12 px to the right.
				r1Banner1.setPosition((800- r1Banner1.getWidth()) / 2 + 12,(480 - r1Banner1.getHeight()) / 2);
				r1Banner1.setZIndex(100);
				overlayLayer.addActor(r1Banner1);
				baseLabel.setValue("1000/道");
				
				break;
			case 1302:
				Image r1Banner2 = new Image(Assets.gameAtlas.findRegion("roombar"));
				r1Banner2.setPosition(285,347);
				overlayLayer.addActor(r1Banner2);
				
				Image roomlogo = new Image(Assets.gameAtlas.findRegion("roomlogo"));
				roomlogo.setPosition((800 - roomlogo.getWidth()) / 2, (480 - roomlogo.getHeight()) / 2-2);
				overlayLayer.addActor(roomlogo);
				roomlogo.toBack();
				
				Image r1Banner3 = new Image(Assets.gameAtlas.findRegion("roomtext"));
				r1Banner3.setPosition((800 - r1Banner3.getWidth()) / 2 + 12,(480 - r1Banner3.getHeight()) / 2);
				overlayLayer.addActor(r1Banner3);
				// After the two toBack calls, the text sits at the very back of overlayLayer with
				// the logo just above it.
				r1Banner3.toBack();
				baseLabel.setValue("10000/道");// 精英房
				break;
		}
	}

	public final void addPlayer(JSONArray data) {
		CardNames.playSound(Assets.bannedSound);
		try {
			// Element 1 holds the joining player's JSON; a missing numeric field reads as 0
			// through optInt.
			JSONObject playInfo = data.getJSONObject(1);
			if (playInfo.optInt("diamond") > 0) {
				// Same icon layout and animation as in addSelfPlayer, placed after the icons
				// already shown.
				Image diamond = new Image(Assets.gameCenterAtlas.findRegion("diamond1"));
				diamond.setPosition(320 + diamondIcons.size() * 40, 218);
				overlayLayer.addActor(diamond);
				diamond.addAction(Actions.scaleTo(5, 5));
				diamond.addAction(Actions.alpha(0));
				diamond.addAction(Actions.sequence(Actions.delay(2f), Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.alpha(1, 0.5f))));
				diamondIcons.add(diamond);
			}

			// Looks up the server position in the permutation row for the local player's index to
			// get a screen seat. Any result other than 1, 2 or 3 adds no seat.
			int seat = Assets.permutations[Assets.session.getIndex()][playInfo.optInt("pos")];
			if (seat == 1) {
				seat1Player = new PlayerSeat(playInfo.optString("id"), new Image(Assets.gameAtlas.findRegion("userBg")),
						playInfo.optString("name"), playInfo.optInt("score"), playInfo.optString("area"),
						playInfo.optInt("index"), StarAnchors.STAR_ANCHOR_B, 1, stage, game,
						playInfo.optString("avatar"), playInfo.optInt("diamond"), playInfo.optInt("level"),seatLayer);
				players.add(seat1Player);
				playersById.put(playInfo.optString("id"), seat1Player);
				seatLayer.addActor(seat1Player);
				seat1Player.setZIndex(60);
				if (playInfo.optBoolean("ready"))
					seat1Player.setReady(true);
			} else if (seat == 2) {
				seat2Player = new PlayerSeat(playInfo.optString("id"), new Image(Assets.gameAtlas.findRegion("userBg")),
						playInfo.optString("name"), playInfo.optInt("score"), playInfo.optString("area"),
						playInfo.optInt("index"), StarAnchors.STAR_ANCHOR_C, 2, stage, game,
						playInfo.optString("avatar"), playInfo.optInt("diamond"), playInfo.optInt("level"),seatLayer);
				players.add(seat2Player);
				playersById.put(playInfo.optString("id"), seat2Player);
				seatLayer.addActor(seat2Player);
				seat2Player.setZIndex(60);
				if (playInfo.optBoolean("ready"))
					seat2Player.setReady(true);
			} else if (seat == 3) {
				seat3Player = new PlayerSeat(playInfo.optString("id"), new Image(Assets.gameAtlas.findRegion("userBg")),
						playInfo.optString("name"), playInfo.optInt("score"), playInfo.optString("area"),
						playInfo.optInt("index"), StarAnchors.STAR_ANCHOR_D, 3, stage, game,
						playInfo.optString("avatar"), playInfo.optInt("diamond"), playInfo.optInt("level"),seatLayer);
				players.add(seat3Player);
				playersById.put(playInfo.optString("id"), seat3Player);
				seatLayer.addActor(seat3Player);
				seat3Player.setZIndex(60);
				if (playInfo.optBoolean("ready"))
					seat3Player.setReady(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when dealing starts, so ready marks from before the round are cleared.
	 */
	public final void resetReady() {
		for (int i = 0; i < players.size(); i++) {
			PlayerSeat player = players.get(i);
			player.setReady(false);
		}
	}
	/**
	 * Reads roomInfo, so showRoomBanner must have run first. Logs a room-specific event through
	 * the analytics error call, hides the clock and buttons, then queues the deal animation.
	 */
	public final void startRound(JSONArray data) {// 开始游戏
		if (roomInfo.roomId == 1301){
			MobclickAgent.onError(game.activity,"dazhongputcards");
		}else if (roomInfo.roomId == 1302){
			MobclickAgent.onError(game.activity,"jinyingputcards");
		}
		countdownClock.stop();
		buttonPanel.setButtonsVisible(false);
		state = 2;
		actionQueue.add(new DealCardsAction(this,data));
	}

	public final void leaveTable() {
		// Both checks use the session score, so both notices appear only if entryLimit is 0 or
		// less.
		if (Assets.session.getScore() <= 0) {
			game.sendMessage("很遗憾!由于您的分数不够,你已被淘汰!即将离开桌子....");
		}
		if (Assets.session.getScore() >= roomInfo.entryLimit) {
			game.sendMessage("您的金币超过了该房间的限制，请前往更高底注场去挑战玩家高手吧!");
		}

		// The current screen is disposed and cleared before the switch to the loading screen.
		if (game.currentScreen != null) {
			game.currentScreen.dispose();
			game.currentScreen = null;
		}
		game.setScreen(game.loadingScreen);
	}
	public final void playAnimations(JSONArray data) {	//动画效果  数据为最后结束时返回
		if (roomInfo.roomId == 1301){
			TaskManager.dataSource.incrementCount("ff");
		}
		if (roomInfo.roomId == 1302){
			TaskManager.dataSource.incrementCount("cvlfj");
		}
		
		// Both counters are zeroed first because the delays computed below depend on them.
		state = 8;
		try {
			totalCards = 0;
			bonusCount = 0;
			JSONArray playerData = data.getJSONArray(2);
			int playerCount = playerData.length();
			// Element 3 holds the remaining cards and may be absent; with fewer than four elements
			// no leftover deal is queued.
			if (data.length() >= 4) {
				JSONArray remainCardsMap = data.getJSONArray(3);

				try {
					for (int i = 0; i < remainCardsMap.length(); i++) {// 剩余的牌一次发牌
						JSONArray row = remainCardsMap.getJSONArray(i);
						PlayerSeat player = playersById.get(row.optString(0));
						DelayedDealTask dealTask = new DelayedDealTask(this,player, row);
						actionQueue.add(dealTask);
						// totalCards is still 0 at this point, because it is summed only after
						// this loop, so this delay works out to 7 s.
						DelayedResultTask delayTask = new DelayedResultTask(this,7f + totalCards * 2.5f, player, row);
						actionQueue.add(delayTask);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Worked example: two players with 1 and 2 entries in element 6 give totalCards = 3.
			// The win effect then lands at 7 + 3 * 2.5 = 14.5 s and the reset at 3 * 2.5 + 9.5 =
			// 17 s.
			for (int j = 0; j < playerData.length(); j++) {// 统计打出牌数量
				JSONArray playerResult = playerData.getJSONArray(j);
				JSONArray bonusCard = playerResult.optJSONArray(6);// 附加
				if (bonusCard.length() != 0) {
					totalCards += bonusCard.length();
				}
			}

			for (int k = 0; k < playerData.length(); k++) {
				JSONArray row = playerData.getJSONArray(k);
				playersById.get(row.optString(0));
				try {
					String playerId = row.getString(0);
					PlayerSeat player = playersById.get(playerId);
					JSONArray handCards = row.getJSONArray(1);
					JSONArray firstUngrouped = row.getJSONArray(2);
					
				    // Each player gets three card-placement effects, all built from the same
				    // element 1 array.
				    TimedEffect insertEffect1 = new SetTopCardsAction(this, player, handCards);
				    
					actionQueue.add(insertEffect1);
					TimedEffect addEffect = new SetMiddleCardsAction(this, player,handCards);
					actionQueue.add(addEffect);
					TimedEffect updateEffect = new SetBottomCardsAction(this, player,handCards);
					actionQueue.add(updateEffect);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				String playerCode = row.getString(0);
				// Score-row effects are queued only for the local player's row, which reads
				// elements 3 and 5.
				if (playerCode.equals(Assets.session.getUserId())) {
					try {
						JSONArray scoreMap = row.getJSONArray(3);
						JSONArray localScore = row.getJSONArray(5);
						TimedEffect scoreEffect = new FirstRowScoreAction(this,scoreMap, localScore);
						actionQueue.add(scoreEffect);
						TimedEffect regularEffect = new SecondRowScoreAction(this,scoreMap, localScore);
						actionQueue.add(regularEffect);
						TimedEffect specialEffect = new ThirdRowScoreAction(this,scoreMap, localScore);
						actionQueue.add(specialEffect);
						TimedEffect totalEffect = new TotalScoreAction(this,scoreMap, localScore);
						actionQueue.add(totalEffect);
						TimedEffect winEffect = new ShowWinEffectAction(this,7f + totalCards * 2.5f, scoreMap);
						actionQueue.add(winEffect);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				try {
					String playerId = row.getString(0);
					PlayerSeat player = playersById.get(playerId);
					JSONArray currentBonus = row.optJSONArray(6);// 附加
					if (currentBonus.length() != 0) {
						for (int m = 0; m < currentBonus.length(); m++) {
							String targetId = currentBonus.getString(m);
							PlayerSeat target = playersById.get(targetId);
							// The target's seat chooses the fly-to point. Delays step 2 s for each
							// bonus across all players: if the first player had 2 bonuses, the
							// second player's first bonus waits 7 + (2 + 0) * 2 = 11 s.
							switch (target.getSeat()) {
							case 0:
								seatPosition = new float[] {415, 35};
								break;
							case 1:
								seatPosition = new float[] { 130, 180 };
								break;
							case 2:
								seatPosition = new float[] { 350, 287 };
								break;
							case 3:
								seatPosition = new float[] { 480, 180 };
								break;
							default:
								break;
							}
							TimedEffect bonusEffect = new PlayCardAction(this, 7f + (bonusCount + m) * 2f, player, target,seatPosition);
							actionQueue.add(bonusEffect);
						}
						// Advanced only after this player's loop, so the m offset and bonusCount
						// never count the same bonus twice.
						bonusCount = bonusCount + currentBonus.length();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Timed after the win effect at 7 + totalCards * 2.5 and the dialog at 7.5 +
				// totalCards * 2.5, half a second after the dialog.
				TimedEffect recEffect = new UpdatePlayerScoreAction(this,8f + totalCards * 2.5f, row);
				actionQueue.add(recEffect);
				JSONArray secondUngrouped = row.optJSONArray(8);
				try {
					if (secondUngrouped.length() != 0) {
						String rowCode = row.getString(0);
						String indicatorCode = secondUngrouped.getString(0);
						// A dialog is queued only when the first id in element 8 is this row's own
						// id.
						if (indicatorCode.equals(rowCode)) {
							TimedEffect indicatorEffect = new ShowDialogAction(this,7.5f + totalCards * 2.5f);
							actionQueue.add(indicatorEffect);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Queued last, 1.5 s after the final score update, so the table resets after every
			// reveal effect above.
			TimedEffect resetAction = new ResetRoundAction(this,totalCards * 2.5f + 9.5f);
			actionQueue.add(resetAction);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public final void sendSkip() {
		game.socket.emit("[13]");
	}

	/**
	 * Element 1 is the leaving player's id. Diamond icons are not linked to players, so the newest
	 * icon is removed whenever the leaving player holds diamonds.
	 */
	public final void removePlayer(JSONArray data) {// 移除玩家
		try {
			String tableId = data.getString(1);
			PlayerSeat target = playersById.get(tableId);
			if (target.getDiamonds() > 0) {
				Actor diamond = diamondIcons.get(diamondIcons.size() - 1);
				diamond.remove();
				diamondIcons.remove(diamondIcons.size() - 1);
			}

			// When the score is at most maxBet, a knock-out image flies in over 0.2 s while
			// doubling in size. Seats 1 and 2 enter from x 900 and seat 3 from x -100, and a
			// queued RemoveImageAction takes the image away later.
			if (target.getScore() <= roomInfo.maxBet) {
				Image rankLabel = new Image(Assets.gameAtlas.findRegion("ko"));
				if (target.getSeat() == 1) {
					rankLabel.setPosition(900, StarAnchors.STAR_ANCHOR_B[1]);
					rankLabel.addAction(Actions.moveTo(StarAnchors.STAR_ANCHOR_B[0], StarAnchors.STAR_ANCHOR_B[1], 0.2f));
					rankLabel.addAction(Actions.scaleTo(2, 2, 0.2f));
				} else if (target.getSeat() == 2) {
					rankLabel.setPosition(900, StarAnchors.STAR_ANCHOR_C[1]);
					rankLabel.addAction(Actions.moveTo(StarAnchors.STAR_ANCHOR_C[0], StarAnchors.STAR_ANCHOR_C[1], 0.2f));
					rankLabel.addAction(Actions.scaleTo(2, 2, 0.2f));
				} else if (target.getSeat() == 3) {
					rankLabel.setPosition(-100, StarAnchors.STAR_ANCHOR_D[1]);
					rankLabel.addAction(Actions.moveTo(StarAnchors.STAR_ANCHOR_D[0]- 50, StarAnchors.STAR_ANCHOR_D[1], 0.2f));
					rankLabel.addAction(Actions.scaleTo(2, 2, 0.2f));
				}
				stage.addActor(rankLabel);
				TimedEffect removeEffect = new RemoveImageAction(this,rankLabel);
				actionQueue.add(removeEffect);
			}
			// The seat drops its cards, leaves the stage and is disposed before it is removed from
			// both collections.
			target.clearCards();
			target.remove();
			target.dispose();
			// getUserId returns the id used as the map key, which updateScores also relies on.
			playersById.remove(target.getUserId());
			players.remove(target);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Element 1 lists the players who get 13 face-down cards each; element 2 lists the players
	 * whose cards are set visible.
	 */
	public final void dealCards(JSONArray data) {// 发牌
		resetReady();
		buttonPanel.setButtonsVisible(false);
		try {
			JSONArray playerIds = data.getJSONArray(1);
			for (int i = 0; i < playerIds.length(); i++) {
				String playerId = playerIds.getString(i);
				PlayerSeat target = playersById.get(playerId);
				// Seats 0 and 2 fan their cards horizontally 15 px apart; seats 1 and 3 stack them
				// vertically, each rotated 90 degrees about its centre. Card j = 12 sits 180 px
				// from the seat's effect anchor.
				if (target.getSeat() == 0 || target.getSeat() == 2) {
					for (int j = 0; j < 13; j++) {
						Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
						card.setSize(40, 55);
						card.setPosition(target.getEffectPosition()[0] + j * 15,
								target.getEffectPosition()[1]);
						// The card images go into the seat's extra-card list, so clearCards can
						// remove them later.
						target.getExtraCards().add(card);
						stage.addActor(card);
					}
				} else {
					for (int j = 0; j < 13; j++) {
						Image card = new Image(Assets.gameAtlas.findRegion("playcard"));
						card.setSize(40, 55);
						card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
						card.addAction(Actions.rotateTo(90));
						card.setPosition(target.getEffectPosition()[0],
								target.getEffectPosition()[1] + j * 15);
						target.getExtraCards().add(card);
						stage.addActor(card);
					}
				}
			}
			JSONArray hideCardsArray = data.getJSONArray(2);
			for (int k = 0; k < hideCardsArray.length(); k++) {
				String playerId = hideCardsArray.getString(k);
				PlayerSeat target = playersById.get(playerId);
				target.setCardsVisible(true, 0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each row is [id, level]. The local player's level also updates the session and the level
	 * badge; other players' levels go to their seat labels.
	 */
	public final void updateScores(JSONArray data) {
		try {
			for (int i = 0; i < data.length(); i++) {
				JSONArray row = data.getJSONArray(i);
				String playerId = row.getString(0);
				PlayerSeat target = playersById.get(playerId);
				if (target.getUserId().equals(Assets.session.getUserId())) {
					Assets.session.setLevel(row.getInt(1));
					levelIndicator.setLevel(row.getInt(1));
				} else {
					target.setLevelText(row.getInt(1));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
