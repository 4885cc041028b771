/*
 * Builds the registration popup on an 800x480 layout: a centred background, close and register
 * buttons, and three tappable labels for username, password and confirmation. Each label's
 * listener opens an Android input dialog that writes back into the package-private username,
 * password and confirmPassword fields. RegisterSubmitListener then reads those fields to validate
 * and send the request. The panel starts at scale zero and is shown or hidden by scale actions.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

public final class RegisterPanel extends Group {
  /**
   * These start as the same placeholder texts the labels show; RegisterSubmitListener treats a
   * placeholder or empty value as not entered, and ConfirmPasswordOkListener compares a hash
   * against password.
   */
  String username = "用户名";
  String password = "密码";
  String confirmPassword = "确认密码";

  Image background;
  ImageButton registerButton;
  public Label usernameLabel, passwordLabel, confirmPasswordLabel;
  ImageButton closeButton;

  /**
   * Characters and size 25 passed to Assets.createFont; the placeholder texts and the "******"
   * mask use only characters from this list.
   */
  BitmapFont labelFont = Assets.createFont("确认用户名密码0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSDUTVWXYZ.@,*+-=`~:", 25);

  public RegisterPanel(final GameApp game, LoadingPanel loadingPanel) {
    final LabelStyle labelStyle = new LabelStyle(labelFont, Color.WHITE);
    usernameLabel = new Label(username, labelStyle);
    passwordLabel = new Label(password, labelStyle);
    confirmPasswordLabel = new Label(confirmPassword, labelStyle);
    
    usernameLabel.setSize(250f, 50f);
    usernameLabel.setPosition(285f, 253f);
    
    passwordLabel.setPosition(285f, 190f);
    passwordLabel.setSize(250f, 50f);
    
    confirmPasswordLabel.setPosition(285f, 133f);
    confirmPasswordLabel.setSize(250f, 50f);

    background = new Image(Assets.registerAtlas.findRegion("bg"));
    registerButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.registerAtlas.findRegion("registerBtn"))), 
        new TextureRegionDrawable(new TextureRegion(Assets.registerAtlas.findRegion("registerBtnDown"))));
    closeButton = new ImageButton(new TextureRegionDrawable(Assets.loginFrameAtlas.findRegion("close1")), 
        new TextureRegionDrawable(Assets.loginFrameAtlas.findRegion("close2")));

    // Centres the background: a 600-wide image gets x = (800 - 600) / 2 = 100.
    background.setPosition((800f - background.getWidth()) / 2f, (480f - background.getHeight()) / 2f);
    
    closeButton.setPosition(525f, 395f);
    registerButton.setPosition(240f, 60f);

    addActor(background);
    addActor(closeButton);
    addActor(registerButton);
    addActor(usernameLabel);
    addActor(passwordLabel);
    addActor(confirmPasswordLabel);

    closeButton.addListener(new PanelCloseListener(this));

    usernameLabel.addListener(new RegisterUsernameClickListener(this, game));
    passwordLabel.addListener(new RegisterPasswordClickListener(this, game));
    confirmPasswordLabel.addListener(new ConfirmPasswordClickListener(this, game));
    registerButton.addListener(new RegisterSubmitListener(this, game, loadingPanel));

    // starts hidden; shown by scaling up around the screen centre
    this.setOrigin(400f, 240f);
    this.setScale(0f, 0f);
  }

  /**
   * Restores only the label texts; username, password and confirmPassword keep their values until
   * reassigned elsewhere.
   */
  public final void resetLabels() {
    if (usernameLabel != null) {
      usernameLabel.setText("用户名");
    }

    if (passwordLabel != null) {
      passwordLabel.setText("密码");
    }

    if (confirmPasswordLabel != null) {
      confirmPasswordLabel.setText("确认密码");
    }
  }
}
