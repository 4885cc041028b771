/*
 * Builds and runs the game lobby: an 800 by 480 stage with the player header (avatar, name, gold,
 * diamonds, level), a scrolling broadcast ticker, a sideways-scrolling row of three room buttons
 * and five bottom buttons. Socket requests go out from the constructor, show and resume, while
 * render drains game.receivedData every frame and dispatches each JSON array on its first element
 * to update labels, panels and Settings. Listener, callback and task classes in the same package
 * act on clicks and downloads through the package-private fields. Avatar bytes arrive through
 * AvatarCallback and are applied on the render thread by AvatarLoadRunnable.
 */
package in.dalvino.ssz.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.ServerConfig;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.net.FormPoster;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.ui.BindDialog;
import in.dalvino.ssz.ui.ChestWidget;
import in.dalvino.ssz.ui.FlippedTileGroup;
import in.dalvino.ssz.ui.HelpPanel;
import in.dalvino.ssz.ui.LevelIndicator;
import in.dalvino.ssz.ui.LoadingPanel;
import in.dalvino.ssz.ui.MessageDialog;
import in.dalvino.ssz.ui.ProfilePanel;
import in.dalvino.ssz.ui.SalaryScorePanel;
import in.dalvino.ssz.ui.ScorePopup;
import in.dalvino.ssz.ui.SettingsPanel;
import in.dalvino.ssz.ui.TickerWindow;

import org.json.JSONArray;
import org.json.JSONException;

public final class GameCenterScreen extends BaseScreen<GameApp> {
    /**
     * Package-private, like avatarTexture, so AvatarLoadRunnable can give it a new drawable and
     * free the previous texture.
     */
    Image avatarImage;
    private Image settingsImage;
    private LevelIndicator levelIndicator;
    ProfilePanel profilePanel;
    private Label nameLabel;
    private Label goldLabel;
    private Label diamondLabel;
    /**
     * Created only when a code 503 entry carries true; codes 501 and 502 forward their second
     * element to it.
     */
    private BindDialog bindPanel;
    private SettingsPanel settingsPanel;
    private Image backgroundImage;
    private TickerWindow messageBar;
    private ScrollPane messageScroll;
    private Image speakerImage;
    /**
     * Null until the first downloaded avatar is applied; each later download disposes the previous
     * texture, and dispose frees the last one.
     */
    Texture avatarTexture;
    private BitmapFont nameFont;
    private BitmapFont goldFont;
    private BitmapFont numberFont;
    private Image diamondImage;
    /**
     * Set by HelpClickListener when help is opened and null until then, which is why dispose
     * checks it.
     */
    HelpPanel helpDialog;
    private Label rankLabel;
    private ScrollPane roomScroll;
    private Group roomGroup;
    private ImageButton logoutButton;
    private ImageButton massRoomButton;
    private ImageButton eliteRoomButton;
    private ImageButton championRoomButton;
    private ImageButton shopButton;
    private ImageButton taskButton;
    private ImageButton quickStartButton;
    private ImageButton rankingButton;
    private ImageButton helpButton;
    /**
     * Reset with the countdown from code 4 and code 42 entries, and from Settings.bonusCountdown
     * in show.
     */
    ChestWidget bonusPanel;
    Stage stage;
    GameApp game;
    private Texture backgroundTexture;
    /**
     * Shown while entering a room; the code 1 and code 29 branches complete its progress before
     * their delayed tasks run.
     */
    LoadingPanel waitPanel;
    MessageDialog confirmDialog;

    // Only a real avatar URL is worth downloading
    private void loadAvatar() {
        if (Assets.session.getAvatar().length() > 30) {
            // Called from the constructor and from resume; AvatarCallback drops a null result, so
            // a failed download leaves the current image in place.
            CardNames.downloadImage(Assets.session.getAvatar(), new AvatarCallback(this));
        }
    }

    public GameCenterScreen(GameApp game) {
        super(game);
        this.game = game;
        // All positions below are in this 800 by 480 virtual space with the origin at the bottom
        // left; false lets the viewport stretch instead of keeping the aspect ratio.
        this.stage = new Stage(800.0F, 480.0F, false);
        this.backgroundTexture = new Texture(Gdx.files.internal("data/gamecenter/dating.jpg"));
        // Linear filtering smooths the background when the 800 by 480 stage is scaled to the real
        // screen.
        this.backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.backgroundImage = new Image(this.backgroundTexture);
        this.backgroundImage.setSize(800.0F, 480.0F);
        this.stage.addActor(this.backgroundImage);
        // Starts with the session's current avatar drawable; a downloaded avatar replaces it later
        // through AvatarLoadRunnable.
        this.avatarImage = new Image(Assets.session.getAvatarImage().getDrawable());
        this.avatarImage.setPosition(154.0F, 408.0F);
        this.avatarImage.setSize(62.0F, 62.0F);
        this.stage.addActor(this.avatarImage);
        this.settingsImage = new Image(Assets.gameCenterAtlas.findRegion("userSetting"));
        this.settingsImage.setPosition(190.0F, 405.0F);
        this.stage.addActor(this.settingsImage);
        FlippedTileGroup messageBg = new FlippedTileGroup(Assets.gameCenterAtlas.findRegion("mesBg"), 2);
        // The strip is centred horizontally: a width of 500 would put it at x = (800 - 500) / 2 =
        // 150, and the speaker icon takes the same x so it lines up with the strip's left edge.
        messageBg.setPosition((800.0F - messageBg.getWidth()) / 2.0F, 338.0F);
        this.stage.addActor(messageBg);
        this.speakerImage = new Image(Assets.gameCenterAtlas.findRegion("laba"));
        this.speakerImage.setPosition((800.0F - messageBg.getWidth()) / 2.0F, 344.0F);
        this.stage.addActor(this.speakerImage);
        this.messageBar = new TickerWindow();
        this.messageBar.setSize(410.0F, 28.0F);
        this.messageScroll = new ScrollPane(this.messageBar);
        this.messageScroll.setWidth(495.0F);
        this.messageScroll.setHeight(35.0F);
        this.messageScroll.setPosition(174.0F, 350.0F);
        this.stage.addActor(this.messageScroll);
        // The icon is picked once, here: diamond1 for a positive count, diamond2 for zero or less;
        // later diamond updates in render change only the label.
        if (Assets.session.getDiamond() > 0) {
            this.diamondImage = new Image(Assets.gameCenterAtlas.findRegion("diamond1"));
        } else {
            this.diamondImage = new Image(Assets.gameCenterAtlas.findRegion("diamond2"));
        }
        this.diamondImage.setPosition(430.0F, 410.0F);
        this.stage.addActor(this.diamondImage);
        this.waitPanel = new LoadingPanel();
        this.stage.addActor(this.waitPanel);
        this.confirmDialog = new MessageDialog(game, true);
        // Starting at scale zero keeps the dialog out of sight on the lobby; render calls
        // showMessage on it when BACK is held.
        this.confirmDialog.addAction(Actions.scaleTo(0.0F, 0.0F));
        this.stage.addActor(this.confirmDialog);
        this.settingsPanel = new SettingsPanel(this.stage);
        this.settingsPanel.setPosition(618.0F, 415.0F);
        this.stage.addActor(this.settingsPanel);
        // Each createFont call gets the characters its labels are expected to show: the ten digits
        // for diamonds, minus and digits for gold, and the user's name plus extra letters for
        // nameLabel.
        this.numberFont = Assets.createFont("1234567890", 20);
        this.diamondLabel = new Label(new StringBuilder(String.valueOf(Assets.session.getDiamond())).toString(), new Label.LabelStyle(this.numberFont, Color.WHITE));
        this.diamondLabel.setPosition(470.0F, 407.0F);
        this.stage.addActor(this.diamondLabel);
        String username = Assets.session.getName();//用户名
        String goldText = new StringBuilder(String.valueOf(Assets.session.getScore())).toString();//金币数量
        this.nameFont = Assets.createFont(new StringBuilder(String.valueOf(username)).append("ddd").toString(), 20);
        this.nameLabel = new Label(username, new Label.LabelStyle(this.nameFont, Color.WHITE));
        this.goldFont = Assets.createFont("-0123456789", 23);
        this.goldLabel = new Label(goldText, new Label.LabelStyle(this.goldFont, Color.YELLOW));
        // Shares goldFont and starts at "0"; a code 27 entry later sets it and also stores the
        // text in Assets.version, so show can restore it after the screen returns.
        this.rankLabel = new Label("0", new Label.LabelStyle(this.goldFont, Color.WHITE));
        this.nameLabel.setPosition(230.0F, 445.0F);
        this.goldLabel.setPosition(458.0F, 442.0F);
        this.rankLabel.setPosition(450.0F, 87.0F);
        this.stage.addActor(this.goldLabel);
        this.stage.addActor(this.nameLabel);
        this.stage.addActor(this.rankLabel);
        // Created here unconditionally, so show's bonusPanel.reset and render's code 4 branch
        // always find a panel.
        this.bonusPanel = new ChestWidget(game, this.stage);
        this.bonusPanel.setPosition(680.0F, 405.0F);
        this.stage.addActor(this.bonusPanel);
        // Up and down use the same region, so this button, like quickStartButton, shows no pressed
        // look.
        this.logoutButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("logout")), new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("logout")));
        this.logoutButton.setPosition(50.0F, 420.0F);
        this.stage.addActor(this.logoutButton);
        this.massRoomButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("dazhongchang")));
        this.eliteRoomButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("jinyingchang")));
        this.championRoomButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("bairenchang")));
        // The group is 1025 wide inside an 800-wide ScrollPane, so the room buttons can be dragged
        // sideways by up to 225 units; the group is the button height plus 20 high and the pane
        // the button height plus 50.
        this.roomGroup = new Group();
        this.roomGroup.setWidth(1025.0F);
        this.roomGroup.setHeight(this.massRoomButton.getHeight() + 20.0F);
        this.massRoomButton.setPosition(30.0F, 40.0F);
        this.eliteRoomButton.setPosition(302.0F, 40.0F);
        this.championRoomButton.setPosition(544.0F, 0.0F);
        this.roomGroup.addActor(this.massRoomButton);
        this.roomGroup.addActor(this.eliteRoomButton);
        this.roomGroup.addActor(this.championRoomButton);
        this.roomScroll = new ScrollPane(this.roomGroup);
        this.roomScroll.setWidth(800.0F);
        this.roomScroll.setHeight(this.massRoomButton.getHeight() + 50.0F);
        this.roomScroll.setPosition(0.0F, 92.0F);
        // Clamping stops the scroll at both ends instead of letting it overshoot.
        this.roomScroll.setClamp(true);
        this.stage.addActor(this.roomScroll);
        this.shopButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("shop1")), new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("shop2")));
        this.shopButton.setPosition(21.0F, 13.0F);
        this.stage.addActor(this.shopButton);
        this.taskButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("task1")), new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("task2")));
        this.taskButton.setPosition(165.0F, 13.0F);
        this.stage.addActor(this.taskButton);
        this.quickStartButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("quickStart2")), new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("quickStart2")));
        this.quickStartButton.setPosition(307.0F, 13.0F);
        this.stage.addActor(this.quickStartButton);
        this.rankingButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("ranking1")), new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("ranking2")));
        this.rankingButton.setPosition(518.0F, 13.0F);
        this.stage.addActor(this.rankingButton);
        this.helpButton = new ImageButton(new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("help1")), new TextureRegionDrawable(Assets.gameCenterAtlas.findRegion("help2")));
        this.helpButton.setPosition(660.0F, 13.0F);
        this.stage.addActor(this.helpButton);
        // setZIndex(10) puts the indicator at child index 10 of the stage root, fixing its draw
        // order among the actors; show and the code 64 branch rebuild it with the same position
        // and index.
        this.levelIndicator = new LevelIndicator(Assets.session.getLevel(), false, this.stage);
        this.levelIndicator.setPosition(265.0F, 415.0F);
        this.stage.addActor(this.levelIndicator);
        this.levelIndicator.setZIndex(10);
        // Requests are bracketed JSON arrays sent as text; render handles queued entries whose
        // first element is 201 or 503, and its default branch drops any code it does not know.
        this.game.socket.emit("[201]");
        this.game.socket.emit("[503]");
        this.game.socket.emit("[505]");

        //头像的监听器
        this.avatarImage.addListener(new AvatarListener(this));

        // Each listener keeps a reference to this screen and acts on its package-private fields.
        this.logoutButton.addListener(new LogoutListener(this));
        this.massRoomButton.addListener(new CrowdRoomListener(this));
        this.eliteRoomButton.addListener(new EliteRoomListener(this));
        this.championRoomButton.addListener(new MemberListener(this));
        this.shopButton.addListener(new ShopListener(this));
        this.taskButton.addListener(new TaskListener(this));
        this.quickStartButton.addListener(new QuickStartListener(this));
        this.rankingButton.addListener(new RankingClickListener(this));
        this.helpButton.addListener(new HelpClickListener(this));
        // The avatar download and the HTTP post start only after every actor exists, since their
        // callbacks touch avatarImage and stage.
        loadAvatar();
        this.game.socket.emit("[42]");
        // LoginAwardListener shows the award only when the reply's first element is 1.
        FormPoster.post(ServerConfig.baseUrl + "getLoginAward", "username=" + Assets.session.getName() + "&pwd=" + Assets.session.getPassword(), new LoginAwardListener(this));
    }

    @Override
    public final void dispose() {
        this.nameFont.dispose();
        this.goldFont.dispose();
        this.numberFont.dispose();
        this.backgroundTexture.dispose();
        this.messageBar.dispose();
        if (this.levelIndicator != null) {
            this.levelIndicator.dispose();
        }
        if (this.settingsPanel != null) {
            this.settingsPanel.dispose();
        }
        this.waitPanel.dispose();
        if (this.helpDialog != null) {
            this.helpDialog.dispose();
        }
        if (this.avatarTexture != null) {
            this.avatarTexture.dispose();
        }
    }

    @Override
    public final void hide() {
        // Leaving the screen stops the wait panel and clears the ticker's labels.
        this.waitPanel.hide();
        this.messageBar.clearLabels();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        // Setting the input processor on every frame gives the stage input back whenever this
        // screen is rendering, whatever was set before.
        Gdx.input.setInputProcessor(this.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
        // Polled each frame, so holding BACK calls showMessage again on every frame the key stays
        // down.
        if (Gdx.input.isKeyPressed(Keys.BACK)) {
            this.confirmDialog.showMessage("您是否真的退出游戏吗？", 1);
        }
        // Dispatch queued server messages by their code; handled ones are removed from the queue
        for (int i = 0; i < this.game.receivedData.size(); i++) {
            try {
                JSONArray array = this.game.receivedData.get(i);
                // Null entries are dropped without any other effect.
                if (array == null) {
                    this.game.receivedData.remove(i);
                    // After each remove, i-- makes the next pass read the element that shifted
                    // into slot i: removing entry 0 of [a, b] leaves [b], and i goes to -1 and
                    // back to 0.
                    i--;
                } else {
                    // Every branch that removes its entry does so before reading further fields,
                    // so a JSONException later in the case is only printed by the outer catch.
                    switch (array.getInt(0)) {
                        case 1:
                            this.game.receivedData.remove(i);
                            i--;
                            this.waitPanel.completeProgress();
                            // EnterRoomTask receives the whole array and runs one second after the
                            // wait panel is completed.
                            Timer.schedule(new EnterRoomTask(this, array), 1.0f);
                            break;
                        // These codes are neither handled nor removed, so they stay in
                        // receivedData and i simply moves past them.
                        case 3:
                        case 11:
                        case 12:
                        case 15:
                        case 17:
                            break;
                        // Element 1 is the score given to ScorePopup and element 2 the new bonus
                        // countdown, saved in Settings so show can reset the panel with it later;
                        // claimedCount counts claims since code 29 last zeroed it, and the first
                        // claim bumps task m1, the second m5, later ones neither.
                        case 4:
                            this.game.receivedData.remove(i);
                            i--;
                            try {
                                Settings.bonusCountdown = array.getInt(2);
                                Settings.claimedCount++;
                                this.bonusPanel.reset(array.getInt(2));
                                if (Settings.claimedCount == 1) {
                                    TaskManager.dataSource.incrementCount("m1");
                                } else if (Settings.claimedCount == 2) {
                                    TaskManager.dataSource.incrementCount("m5");
                                }
                                new ScorePopup(this.stage, array.getInt(1));
                                this.game.socket.emit("[19]");
                                break;
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                break;
                            }
                        case 5:
                            Log.e("收到系统广播", array.toString());
                            this.game.receivedData.remove(i);
                            i--;
                            // The whole array goes to the ticker, which reads its own fields from
                            // it.
                            this.messageBar.addLabelFromJson(array);
                            break;
                        // Codes 18 and 19 both take element 1 as the gold text, parse it into the
                        // session score and show it; only 19 also sets the diamond label, using
                        // optInt(2) so a missing element shows 0.
                        case 18:
                            this.game.receivedData.remove(i);
                            i--;
                            Log.e("....Center更新", "" + array.getString(1));
                            Assets.session.setScore(Integer.parseInt(array.getString(1)));
                            this.goldLabel.setText(array.getString(1));
                            break;
                        case 19:
                            this.game.receivedData.remove(i);
                            i--;
                            Log.e("....Center更新", "" + array.getString(1));
                            Assets.session.setScore(Integer.parseInt(array.getString(1)));
                            this.goldLabel.setText(array.getString(1));
                            this.diamondLabel.setText(new StringBuilder(String.valueOf(array.optInt(2))).toString());
                            break;
                        case 27:
                            this.game.receivedData.remove(i);
                            i--;
                            // The same string is kept in Assets.version so show can put it back
                            // into rankLabel.
                            this.rankLabel.setText(array.getString(1));
                            Assets.version = array.getString(1);
                            break;
                        case 29:
                            // The bonus state goes back to 0 claims and a 60 countdown and
                            // reloadPending is set before ReturnToLoginTask is scheduled one
                            // second later.
                            this.game.receivedData.remove(i);
                            i--;
                            this.waitPanel.completeProgress();
                            Settings.reloadPending = true;
                            Settings.claimedCount = 0;
                            Settings.bonusCountdown = 60;
                            Timer.schedule(new ReturnToLoginTask(this), 1.0f);
                            break;
                        case 42:
                            this.game.receivedData.remove(i);
                            i--;
                            // The constructor always creates bonusPanel, so within this screen the
                            // else branch runs and element 1 becomes the new countdown; the first
                            // branch would add a panel at (700, 320) without reading the array.
                            if (this.bonusPanel == null) {
                                this.bonusPanel = new ChestWidget(this.game, this.stage);
                                this.bonusPanel.setPosition(700.0f, 320.0f);
                                this.stage.addActor(this.bonusPanel);
                                break;
                            } else {
                                this.bonusPanel.reset(array.getInt(1));
                                break;
                            }
                        case 64:
                            this.game.receivedData.remove(i);
                            i--;
                            // The old indicator is disposed and removed from the stage before a
                            // new one is built from the received level, at the same spot and child
                            // index as in the constructor.
                            if (this.levelIndicator != null) {
                                this.levelIndicator.dispose();
                                this.levelIndicator.remove();
                            }
                            Assets.session.setLevel(array.getInt(1));
                            this.levelIndicator = new LevelIndicator(Assets.session.getLevel(), false, this.stage);
                            this.levelIndicator.setPosition(265.0f, 415.0f);
                            this.stage.addActor(this.levelIndicator);
                            this.levelIndicator.setZIndex(10);
                            break;
                        case 201:
                            this.game.receivedData.remove(i);
                            i--;
                            // Element 1 is itself JSON array text; its element 1 is a 1-based
                            // position, so "3" reads Assets.rewardThresholds[2], and a value of 2
                            // or more marks task cv completed.
                            String awardData = array.getString(1);
                            try {
                                JSONArray rewardArray = new JSONArray(awardData);
                                int rewardIndex = Assets.rewardThresholds[Integer.parseInt(rewardArray.getString(1)) - 1];
                                if (rewardArray.getInt(1) >= 2) {
                                    TaskManager.dataSource.markCompleted("cv");
                                }
                                // Element 0 equal to "0" only logs and shows nothing; any other
                                // value shows the looked-up value in both SalaryScorePanel and
                                // ScorePopup and sends [18].
                                if (rewardArray.getString(0).equals("0")) {
                                    Gdx.app.log("GameCenterScreen--------", "当天已领取奖励");
                                    break;
                                } else {
                                    this.stage.addActor(new SalaryScorePanel(rewardIndex));
                                    new ScorePopup(this.stage, rewardIndex);
                                    this.game.socket.emit("[18]");
                                    break;
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                break;
                            }
                        case 501:
                            this.game.receivedData.remove(i);
                            i--;
                            // Both 501 and 502 forward element 1 to the bind dialog, which exists
                            // only after a code 503 entry carrying true.
                            this.bindPanel.setNameAvailable(array.getString(1));
                            break;
                        case 502:
                            this.game.receivedData.remove(i);
                            i--;
                            this.bindPanel.onBindResult(array.getString(1));
                            break;
                        case 503:
                            this.game.receivedData.remove(i);
                            i--;
                            Log.e("绑定", array.toString());
                            // A true element 1 replaces any current bind dialog with a fresh one
                            // built from the session's name and password; false leaves things as
                            // they are.
                            if (array.getBoolean(1)) {
                                if (this.bindPanel != null) {
                                    this.bindPanel.remove();
                                    this.bindPanel.dispose();
                                    this.bindPanel = null;
                                }
                                this.bindPanel = new BindDialog(Assets.session.getName(), Assets.session.getPassword(), this.game);
                                this.stage.addActor(this.bindPanel);
                                break;
                            }
                            break;
                        default:
                            this.game.receivedData.remove(i);
                            i--;
                            break;
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
        // An avatar upload runs only when Assets holds non-empty avatar bytes, profilePanel exists
        // and Assets.loaded is set; clearing loaded afterwards keeps the next resume from
        // uploading the same bytes again.
        if (Assets.avatarBytes != null && Assets.avatarBytes.length != 0 && this.profilePanel != null && Assets.loaded) {
            this.profilePanel.uploadAvatar();
            Assets.loaded = false;
        }
        loadAvatar();
        // Like show, resume re-sends [19] and [64] after starting a new avatar download.
        this.game.socket.emit("[19]");
        this.game.socket.emit("[64]");
    }

    @Override
    public final void show() {
        // The countdown comes from Settings.bonusCountdown, the value the code 4 branch stores.
        this.bonusPanel.reset(Settings.bonusCountdown);
        // A pending table change replaces the usual refresh: the flag is cleared so this happens
        // once, the wait panel is shown, and [1,roomId] is sent, e.g. "[1,3]" for roomId 3;
        // render's code 1 branch completes the wait panel.
        if (Settings.changeTableRequested) {
            Settings.changeTableRequested = false;
            this.waitPanel.showMessage("正在进入房间中...");
            this.waitPanel.show();
            this.game.socket.emit(new StringBuilder("[1,").append(this.game.roomId).append("]").toString());
            return;
        }
        // Rebuilding the indicator here picks up a level that may have changed while another
        // screen was shown.
        if (this.levelIndicator != null) {
            this.levelIndicator.dispose();
            this.levelIndicator.remove();
        }
        this.levelIndicator = new LevelIndicator(Assets.session.getLevel(), false, this.stage);
        this.levelIndicator.setPosition(265.0f, 415.0f);
        this.stage.addActor(this.levelIndicator);
        this.levelIndicator.setZIndex(10);
        this.game.socket.emit("[19]");
        this.game.socket.emit("[42]");
        this.game.socket.emit("[64]");
        // rankLabel is restored from Assets.version, which the code 27 branch writes.
        this.rankLabel.setText(new StringBuilder(String.valueOf(Assets.version)).toString());
        if (Settings.musicOn) {
            Assets.bgMusic.play();
            Assets.bgMusic.setLooping(true);
        }
    }
}
