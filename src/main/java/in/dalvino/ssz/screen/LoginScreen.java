/*
 * Builds and runs the login screen on a fixed 800x480 stage with an animated background, info
 * labels and a banner that slides in. The login, register and exit panels start hidden, and a row
 * of buttons has listeners that start each login path. show() starts a connection or a reload,
 * then either resends the saved login or reveals the buttons. The socket side calls onConnected
 * and login, which hop onto the render thread. Each render() frame draws the stage and drains
 * game.receivedData, handling login replies (types 0 and 25) and register replies (type 20). It
 * hands success to timer tasks that run one second later.
 */
package in.dalvino.ssz.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

import in.dalvino.ssz.ui.LoadingPanel;
import in.dalvino.ssz.ui.LoginPanel;
import in.dalvino.ssz.ui.MessageDialog;
import in.dalvino.ssz.ui.RegisterPanel;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.StarEffects;
import in.dalvino.ssz.game.GameApp;

import org.json.JSONArray;
import org.json.JSONException;

public final class LoginScreen extends BaseScreen<GameApp> {
  private Image indexBgImage,lightImage, logoImage, bannerBgImage, bannerCupImage;
  GameApp game;
  LoginPanel loginPanel;
  private MessageDialog exitDialog;
  RegisterPanel registerPanel;
  Label connectingLabel;
  BitmapFont font;
  private Label qqLabel,introLabel,dateLabel,networkLabel,versionLabel;
  private LoadingPanel loadingPanel;
  private Stage stage;
  Group buttonGroup;
  private ImageButton qqButton, sinaButton, loginButton, registerButton, visitorButton;
  String account, password;
  /**
   * Stage positions of the five star effects passed to StarEffects.showStars.
   */
  private float[][] points = new float[][]{{263, 413}, {605, 374}, {248, 238}, {545, 286}, {415, 350}};

  public LoginScreen(GameApp game) {
    super(game);
    this.game = game;
    // Saved credentials are read once here and again in show() when Settings.relogin is set; both
    // default to an empty string.
    account = game.preferences.getString("username", "");
    password = game.preferences.getString("pwd", "");
    // Every position below assumes this 800x480 stage; for example, (800 - width) / 2 centres an
    // actor horizontally.
    stage = new Stage(800, 480, false);

    indexBgImage = new Image(Assets.loginAtlas.findRegion("indexBg"));
    indexBgImage.setSize(800, 480);
    stage.addActor(indexBgImage);

    lightImage = new Image(Assets.loginAtlas.findRegion("light"));
    lightImage.setPosition((800 - lightImage.getWidth()) / 2, 101);
    lightImage.setOrigin(lightImage.getWidth() / 2, lightImage.getHeight() / 2);
    // Spins the light 180 degrees over 5 seconds, twice in a row, forever, about the centre set
    // just above.
    lightImage.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.rotateBy(180, 5)), Actions.parallel(Actions.rotateBy(180, 5)))));
    stage.addActor(lightImage);

    logoImage = new Image(Assets.loginAtlas.findRegion("logo"));
    logoImage.setPosition((800 - logoImage.getWidth()) / 2, 195);
    stage.addActor(logoImage);

    bannerBgImage = new Image(Assets.loginAtlas.findRegion("bannerBg"));
    // Banner and cup start off screen (y = -300, x = -500); show() slides them to (0, 0) and (0,
    // 140) over 0.3 seconds.
    bannerBgImage.setPosition(0, -300);
    stage.addActor(bannerBgImage);

    bannerCupImage = new Image(Assets.loginAtlas.findRegion("bannerCup"));
    bannerCupImage.setPosition(-500, 140);
    stage.addActor(bannerCupImage);

    loadingPanel = new LoadingPanel();
    stage.addActor(loadingPanel);

    exitDialog = new MessageDialog(game, false);
    // Panels start scaled to zero, so they stay on the stage but are invisible; ShowPanelListener
    // later scales the login panel back to 1.
    exitDialog.addAction(Actions.scaleTo(0, 0));
    stage.addActor(exitDialog);
    registerPanel = new RegisterPanel(game, loadingPanel);
    registerPanel.addAction(Actions.scaleTo(0, 0));
    stage.addActor(registerPanel);
    loginPanel = new LoginPanel(game, loadingPanel);
    loginPanel.addAction(Actions.scaleTo(0, 0));
    stage.addActor(loginPanel);

    StarEffects.showStars(points, stage);

    String version = CardNames.getVersion(game.activity);
    String introduce = "运营商:" + GameApp.channelId + " 网络:" + GameApp.networkType + game.getMetaString("DATE") + game.getMetaString("INTRODUCED");
    // the font only holds the glyphs of this text, so it lists every character the labels use
    String fontCache = introduce + account + "12345678" + "重新启动程序试正在自动帮以已连接服务器成功自动,请稍候...失败唯一官方客服QQ请检查您的网络更新v登录中版本日期:Introduced by" + version;
    font = Assets.createFont(fontCache, 20);
    Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
    versionLabel = new Label("版本:" + version, style);
    versionLabel.setPosition(525, 380);

    connectingLabel = new Label("正在连接服务器,请稍候...", style);

    networkLabel = new Label("网络:" + GameApp.networkType, style);
    dateLabel = new Label("更新日期:" + game.getMetaString("DATE"), style);
    introLabel = new Label("Introduced by " + game.getMetaString("INTRODUCED"), style);
    qqLabel = new Label("唯一官方客服QQ:12345678", style);

    networkLabel.setPosition(525, 350);
    dateLabel.setPosition(525, 320);
    introLabel.setPosition(525, 290);
    connectingLabel.setPosition(525, 230);
    qqLabel.setPosition(525, 260);

    stage.addActor(connectingLabel);
    stage.addActor(versionLabel);
    stage.addActor(networkLabel);
    stage.addActor(dateLabel);
    stage.addActor(introLabel);
    stage.addActor(qqLabel);

    qqButton = new ImageButton(new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("qq1")), new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("qq2")));
    sinaButton = new ImageButton(new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("sina1")), new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("sina2")));
    loginButton = new ImageButton(new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("loginBtn1")), new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("loginBtn2")));
    registerButton = new ImageButton(new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("registerBtn1")), new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("registerBtn2")));
    visitorButton = new ImageButton(new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("visitorBtn")), new TextureRegionDrawable(Assets.loginButtonAtlas.findRegion("visitorBtnDown")));
    visitorButton.setPosition(337, 50);
    buttonGroup = new Group();
    buttonGroup.addActor(visitorButton);
    loginButton.setPosition(187, 50);
    registerButton.setPosition(487, 50);
    qqButton.setPosition(40, 45);
    sinaButton.setPosition(690, 45);
    buttonGroup.addActor(loginButton);
    buttonGroup.addActor(registerButton);
    buttonGroup.addActor(qqButton);
    buttonGroup.addActor(sinaButton);
    // Starts below the screen. It slides up to y = -40 once connected or after a failed login,
    // which puts the buttons at y = 10.
    buttonGroup.setPosition(0, -200);
    stage.addActor(buttonGroup);

    if (Settings.musicOn) {
      Assets.bgMusic.play();
      Assets.bgMusic.setLooping(true);
    }

    // The login button scales loginPanel in through ShowPanelListener; the QQ and Sina buttons
    // post messages 1 and 2 to game.shareHandler.
    qqButton.addListener(new QqLoginListener(this));
    sinaButton.addListener(new SinaLoginListener(this));
    loginButton.addListener(new ShowPanelListener(this));
    registerButton.addListener(new ShowRegisterPanelListener(this));
    visitorButton.addListener(new VisitorLoginListener(this));
  }

  public final void showConnecting() {
    this.connectingLabel.setText("正在连接服务器,请稍候...");
  }

  /**
   * Sends the login request [0, username, password, "ssz"]; render() handles replies whose first
   * element is 0.
   */
  public final void sendLogin(String username, String password) {
    this.loadingPanel.showLoading();
    game.socket.emit(new JSONArray().put(0).put(username).put(password).put("ssz").toString());
  }

  public final void reconnect() {
    Timer.schedule(new LoginRequestTask(this), 1);
  }

  /**
   * Login through a third-party or guest account; the server replies with type 25.
   */
  public final void login(final String username, final String nickname) {
    // postRunnable moves the emit onto the render thread, so this can be called from other
    // threads; the request is [25, username, nickname, "ssz"].
    Gdx.app.postRunnable(new Runnable() {
      @Override
      public void run() {
        loadingPanel.showLoading();
        game.socket.emit(new JSONArray().put(25).put(username).put(nickname).put("ssz").toString());
      }
    });
  }

  /**
   * Called on the socket thread once the server is connected.
   */
  public final void onConnected() {
    Gdx.app.postRunnable(new Runnable() {
      @Override
      public void run() {
        // Marks the server as connected, so a later show() reveals the buttons at once; the login
        // request is then scheduled one second later.
        Settings.serverConnected = true;
        connectingLabel.setText("已连接服务器成功");
        reconnect();
      }
    });
  }

  @Override
  public final void dispose() {
  }

  @Override
  public final void hide() {
    registerPanel.addAction(Actions.scaleTo(0, 0));
  }

  @Override
  public final void pause() {
  }

  @Override
  public final void render(float delta) {
    // The base class ticks the shared countdown before the frame is cleared and drawn.
    super.render(delta);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();
    // Checked every frame, so holding Back calls showMessage again on each frame while the key is
    // down.
    if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
      exitDialog.showMessage("您是否真的要退出游戏吗？", 1);
    }
    // Reassigned every frame, so the stage gets input even if another processor was set since the
    // last frame.
    Gdx.input.setInputProcessor(stage);

    // handle server replies; messages of type 27 stay queued for another screen
    JSONArray reply;
    // Removing at i and then decrementing i keeps the index on the next entry: with [A, B],
    // removing A sets i to -1, the loop makes it 0 and B is read next.
    for (int i = 0; i < game.receivedData.size(); i++)
      try {
        reply = game.receivedData.get(i);
        if (reply == null) {
          game.receivedData.remove(i);
          i--;
        } else
          switch (reply.getInt(0)) {
            case 25:
              game.receivedData.remove(i);
              i--;
              handleLoginResult(reply, false);
              break;
            case 0:
              game.receivedData.remove(i);
              i--;
              handleLoginResult(reply, true);
              break;
            case 20:
              Log.e("LoginScreen", "收到注册命令");
              game.receivedData.remove(i);
              i--;
              try {
                // A result of 3 or 2 hides loading, shows an error and stops. Any other result, or
                // a missing or non-integer one, falls through as success.
                if (reply.getInt(1) == 3) {
                  this.loadingPanel.hide();
                  game.sendMessage("注册失败");
                  break;
                } else if (reply.getInt(1) == 2) {
                  this.loadingPanel.hide();
                  game.sendMessage("用户名已存在");
                  break;
                }
              } catch (Exception e) {
              }
              registerPanel.resetLabels();
              this.loadingPanel.completeProgress();
              // LoginSuccessTask receives the reply and runs one second after completeProgress.
              Timer.schedule(new LoginSuccessTask(this, reply), 1);
              break;
            case 27:
              // continue skips the removal, so the entry stays queued and i moves past it.
              continue;
            default:
              game.receivedData.remove(i);
              i--;
              break;
          }
      } catch (JSONException ex) {
        ex.printStackTrace();
      }
  }

  @Override
  public final void resize(int width, int height) {
  }

  @Override
  public final void resume() {
  }

  @Override
  public final void show() {
    // A pending reload is posted to connectionStatusHandler as a ReloadTask; otherwise
    // game.connect() opens a new connection.
    if (Settings.reloadPending) {
      this.game.connectionStatusHandler.post(new ReloadTask(this));

    } else {
      this.game.connect();
    }
    // relogin takes priority over serverConnected. The saved account is sent at once as a type 0
    // request, and the flag is cleared so this runs only once.
    if (Settings.relogin) {
      Settings.relogin = false;
      this.account = game.preferences.getString("username", "");
      this.password = game.preferences.getString("pwd", "");
      this.connectingLabel.setText("正在帮您以" + this.account + "登录中,请稍候...");
      this.game.socket.emit(new JSONArray().put(0).put(this.account).put(this.password).put("ssz").toString());
    } else if (Settings.serverConnected) {
      this.loadingPanel.hide();
      this.connectingLabel.addAction(Actions.alpha(0, 0.2f));
      this.buttonGroup.addAction(Actions.moveTo(0, -40, 0.5f));
    }
    this.bannerBgImage.addAction(Actions.moveTo(0, 0, 0.3f));
    this.bannerCupImage.addAction(Actions.moveTo(0, 140, 0.3f));
    // Stops the shared countdown, so BaseScreen.render does not tick it while this screen is
    // shown.
    Settings.timerRunning = false;
    if (Settings.musicOn) {
      Assets.bgMusic.play();
      Assets.bgMusic.setLooping(true);
    }
  }

  /**
   * flag is true for type 0 replies and false for type 25; it is passed on unchanged to
   * LoginResultTask.
   */
  private void handleLoginResult(JSONArray reply, boolean flag) {
    try {
      // Result 0 means wrong credentials, and the buttons come back so the user can retry. Result
      // 2 means already logged in and leaves the UI as it is. A missing result falls through to
      // success.
      if (reply.getInt(1) == 0) {
        this.loadingPanel.hide();
        this.game.sendMessage("用户名密码错误");
        this.connectingLabel.addAction(Actions.alpha(0, 0.2f));
        this.buttonGroup.addAction(Actions.moveTo(0, -40, 0.5f));
        return;
      } else if (reply.getInt(1) == 2) {
        this.loadingPanel.hide();
        game.sendMessage("用户已登录");
        return;
      }
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    this.loadingPanel.completeProgress();
    // Any other result finishes the progress display and runs LoginResultTask one second later.
    Timer.schedule(new LoginResultTask(this, reply, flag), 1);
  }
}
