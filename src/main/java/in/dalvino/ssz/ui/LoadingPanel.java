/*
 * Provides a full-screen loading overlay with a logo, a spinning light, a sliding banner and a
 * progress bar that fills by scaling on x. It starts hidden. show slides the banner and cup in and
 * starts the timed fill, and act steps the bar while loading. completeProgress fills it, and hide
 * empties the bar and resets the timers. act also raises the panel to the front every frame.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;

public final class LoadingPanel extends Group implements Disposable {
  Image bannerBg;
  Image proBarBg;
  Image bannerCup;
  Image proBar;
  float progress = 0;
  float elapsed = 0;
  boolean loading = false;
  BitmapFont messageFont;
  BitmapFont loadingFont;
  Label loadingLabel;
  Label currentLabel;

  public LoadingPanel() {
    super();
    Image indexBg = new Image(Assets.loginAtlas.findRegion("indexBg"));
    Image lightImage = new Image(Assets.loginAtlas.findRegion("light"));
    Image logo = new Image(Assets.loginAtlas.findRegion("logo"));
    bannerBg = new Image(Assets.loginAtlas.findRegion("bannerBg"));
    proBarBg = new Image(Assets.loginAtlas.findRegion("proBarBg"));
    bannerCup = new Image(Assets.loginAtlas.findRegion("bannerCup"));
    proBar = new Image(Assets.loginAtlas.findRegion("proBar"));
    // Centred on an 800-wide screen: x = (800 - width) / 2.
    proBarBg.setPosition((800 - proBarBg.getWidth()) / 2, 46);
    proBar.setPosition((800 - proBar.getWidth()) / 2, 43);
    bannerBg.setPosition(0, -300);
    bannerCup.setPosition(-500, 140);
    lightImage.setOrigin(lightImage.getWidth() / 2, lightImage.getHeight() / 2);
    logo.setPosition((800 - logo.getWidth()) / 2, 196);
    lightImage.setPosition((800 - lightImage.getWidth()) / 2, 101);

    addActor(indexBg);
    addActor(lightImage);
    addActor(logo);
    addActor(bannerBg);
    addActor(bannerCup);
    addActor(proBarBg);
    addActor(proBar);
    // The bar starts at zero x-scale, that is empty.
    proBar.addAction(scaleTo(0, 1));
    // Two 180-degree turns of 5 s each make one full turn every 10 s, repeated forever.
    lightImage.addAction(forever(sequence(parallel(rotateBy(180, 5)),
        parallel(rotateBy(180, 5)))));
    loadingFont = Assets.createFont("正在登录中...12345", 23);
    loadingLabel = new Label("正在登录中...", new Label.LabelStyle(loadingFont, Color.WHITE));
    setVisible(false);
  }

  public void show() {
    // Snaps the banner and cup back off-screen, below and to the left, before sliding them in, so
    // every call replays the slide over 0.5 s.
    bannerBg.addAction(moveTo(0, -300));
    bannerCup.addAction(moveTo(-500, 140));
    toFront();
    loading = true;
    setVisible(true);
    bannerBg.addAction(moveTo(0, 0, 0.5f));
    bannerCup.addAction(moveTo(0, 140, 0.5f));
  }

  /**
   * Removes any current label, including the login label, and disposes only the previous message
   * font.
   */
  public void showMessage(String text) {
    if (currentLabel != null) {
      currentLabel.remove();
      currentLabel = null;
    }

    if (messageFont != null) {
      messageFont.dispose();
    }

    // Generates a new font for each message from its own text plus a few extra glyphs.
    messageFont = Assets.createFont(text + "012345中", 23);
    currentLabel = new Label(text, new Label.LabelStyle(messageFont, Color.WHITE));
    currentLabel.setPosition((800 - currentLabel.getWidth()) / 2, 45);
    addActor(currentLabel);
  }

  @Override
  public void act(float delta) {
    // advance the bar by a tenth each second, up to 90%
    if (loading) {
      elapsed += delta;
      // Every time elapsed passes 1 s, progress rises by 0.1 and the bar eases to it over 0.5 s.
      // Steps stop once progress is no longer below 0.9, which leaves the last stretch to
      // completeProgress.
      if (elapsed >= 1 && progress < 0.9) {
        elapsed = 0;
        progress += 0.1;
        proBar.addAction(scaleTo(progress, 1, 0.5f));
      }
    }
    toFront();
    super.act(delta);
  }

  public void showLoading() {
    if (currentLabel != null) {
      currentLabel.remove();
      currentLabel = null;
    }
    // The fixed login label sits at y 73.5, higher than a message at y 45.
    currentLabel = loadingLabel;
    currentLabel.setPosition((800 - currentLabel.getWidth()) / 2, 73.5f);
    addActor(currentLabel);
    show();
  }

  public void hide() {
    toBack();
    elapsed = 0;
    progress = 0;
    // Clearing first drops any scale still running, so it cannot refill the bar after the instant
    // reset to empty.
    proBar.clearActions();
    proBar.addAction(scaleTo(0, 1));
    setVisible(false);
  }

  public void completeProgress() {
    // Stops the timed steps and eases the bar to full over 0.5 s.
    loading = false;
    proBar.addAction(scaleTo(1, 1, 0.5f));
  }

  @Override
  public void dispose() {
    if (messageFont != null) {
      messageFont.dispose();
    }
    if (loadingFont != null) {
      loadingFont.dispose();
    }
  }

  @Override
  public void draw(SpriteBatch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
  }
}
