/*
 * Shows a level in base 12: twelve stars make a moon, twelve moons a sun and twelve suns a crow.
 * Each tier is an icon with a count label, followed by a "Lv:" label. The constructor splits the
 * starting level into the four counts and lays out the row. setLevel animates forward steps,
 * lighting stars and rolling a full row into the moon count. Rollovers beyond moons go through
 * actionQueue, whose SunUpdateAction and CrowUpdateAction read and write these package fields; act
 * advances that queue.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.TimedEffectList;

public final class LevelIndicator extends Group implements Disposable {
  BitmapFont font;
  Image crowImage;
  Image starImage;
  Image sunImage;
  Image moonImage;
  Label crowLabel;
  Label sunLabel;
  Label moonLabel;
  Label starLabel;
  Stage stage;
  /**
   * Only eleven slots exist, because the step that would make a twelfth star turns the row into a
   * moon instead.
   */
  Image[] stars = new Image[12 - 1];
  ResourceHolderGroup overlay;
  int level = 0;
  /**
   * Count of lit slots in stars, from 0 to 11; setLevel lights the next slot from here.
   */
  int litStars = 0;
  int crowCount = 0;
  int sunCount = 0;
  int moonCount = 0;
  int starCount = 0;
  Label levelLabel;
  TimedEffectList actionQueue;

  public LevelIndicator(int level, boolean canShowStars, Stage stage) {
    this.stage = stage;
    actionQueue = new TimedEffectList();
    font = Assets.createFont("0123456789Lv:3939ddddss", 15);
    clear();
    this.level = level;
    // 12 stars make a moon, 12 moons a sun, 12 suns a crow
    if (level < 12) {
      starCount = level;
    } else if (level < 144) {
      starCount = level % 12;
      moonCount = level / 12;
    } else if (level < 1728) {
      sunCount = level / 144;
      int levelTmp = level % 144;
      if (levelTmp < 12) {
        starCount = levelTmp;
      } else {
        starCount = levelTmp % 12;
        moonCount = levelTmp / 12;
      }
    } else {
      // Example: level 1900 gives crowCount 1 with remainder 172, so sunCount 1, then remainder 28
      // gives moonCount 2 and starCount 4 (1728 + 144 + 24 + 4).
      crowCount = level / 1728;
      int levelTmp = level % 1728;
      if (levelTmp < 12) {
        starCount = levelTmp;
      } else if (levelTmp < 144) {
        moonCount = levelTmp / 12;
        starCount = levelTmp % 12;
      } else {
        sunCount = levelTmp / 144;
        levelTmp = levelTmp % 144;
        if (levelTmp < 12) {
          starCount = levelTmp;
        } else {
          starCount = levelTmp % 12;
          moonCount = levelTmp / 12;
        }
      }
    }
    Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.YELLOW);
    levelLabel = new Label("Lv:" + level, labelStyle);
    // A tier with a zero count gets its G-suffixed region and a "0" label. crowImage keeps
    // position 0,0, with its label at x 13.
    if (crowCount > 0) {
      crowImage = new Image(Assets.gameCenterAtlas.findRegion("crow"));
      crowLabel = new Label(crowCount + "", labelStyle);
      crowLabel.setPosition(13, -5);
    } else {
      crowLabel = new Label("0", labelStyle);
      crowLabel.setPosition(13, -5);
      crowImage = new Image(Assets.gameCenterAtlas.findRegion("crowG"));
    }

    if (sunCount > 0) {
      sunImage = new Image(Assets.gameCenterAtlas.findRegion("sun"));
      sunImage.setPosition(25, 0);
      sunLabel = new Label(sunCount + "", labelStyle);
      sunLabel.setPosition(37, -5);
    } else {
      sunLabel = new Label("0", labelStyle);
      sunLabel.setPosition(37, -5);
      sunImage = new Image(Assets.gameCenterAtlas.findRegion("sunG"));
      sunImage.setPosition(25, 0);
    }

    if (moonCount > 0) {
      moonImage = new Image(Assets.gameCenterAtlas.findRegion("moon"));
      moonImage.setPosition(55, 0);
      moonLabel = new Label(moonCount + "", labelStyle);
      moonLabel.setPosition(67, -5);
    } else {
      moonLabel = new Label("0", labelStyle);
      moonLabel.setPosition(67, -5);
      moonImage = new Image(Assets.gameCenterAtlas.findRegion("moonG"));
      moonImage.setPosition(55, 0);
    }

    // With stars shown, the 11 slots sit at x 80, 100, … 280 and the level label at 300. Otherwise
    // a single star icon at 80 with its count at 93 stands in, and the level label sits at 108.
    if (canShowStars) {
      for (int i = 0; i < stars.length; i++) {
        stars[i] = new Image(Assets.gameCenterAtlas.findRegion("starG"));
        stars[i].setPosition(80 + i * 20, 0);
        addActor(stars[i]);
        stars[i].setOrigin(stars[i].getWidth() / 2, stars[i].getHeight() / 2);
      }
      levelLabel.setPosition(300, -5);
      // starCount is always below 12 here, so it fits the 11 slots.
      showStars(starCount);
    } else {
      // starLabel is created only when there is at least one star, so otherwise it stays null.
      if (starCount > 0) {
        starImage = new Image(Assets.gameCenterAtlas.findRegion("star"));
        starImage.setPosition(80, 0);
        starLabel = new Label(starCount + "", labelStyle);
        starLabel.setPosition(93, -5);
        addActor(starLabel);
      } else {
        starImage = new Image(Assets.gameCenterAtlas.findRegion("starG"));
        starImage.setPosition(80, 0);
      }
      addActor(starImage);
      levelLabel.setPosition(108, -5);
    }
    addActor(levelLabel);
    addActor(crowImage);
    addActor(sunImage);
    addActor(moonImage);
    addActor(crowLabel);
    addActor(sunLabel);
    addActor(moonLabel);
  }

  private void showStars(int count) {
    for (int i = 0; i < count; i++) {
      stars[i].setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
          .findRegion("star")));
      litStars = i + 1;
    }
  }

  /*
   * 设置局数
   */
  public void setLevel(int newCount) {
    // A gap of zero or less skips the loop and only updates the label and level. Each positive
    // step adds one star and indexes stars, so this needs the slots built when canShowStars was
    // true.
    int levelGap = newCount - level;
    levelLabel.setText("Lv:" + newCount);
    for (int i = 0; i < levelGap; i++) {
      // The index counts from the lit slots as they were at the start of the call. The step
      // reaching index 11 rolls the row into a moon and greys every slot, and later steps wrap to
      // slot 0. Example: litStars 10 and gap 3 light slot 10, roll over at i 1, light slot 0 at i
      // 2, and end with litStars 10 + 2 - 11 = 1.
      if (litStars + i >= stars.length) {
        if (litStars + i == stars.length) {
          // all stars lit: they turn into one more moon
          moonCount++;
          // Twelve moons reset the count to 0 and queue a sun increment, so the label below shows
          // 0.
          if (moonCount == 12) {
            if (overlay != null) {
              overlay.remove();
              overlay.dispose();
            }
            moonCount = 0;
            actionQueue.add(new SunUpdateAction(this));
          } else {
            if (overlay != null) {
              overlay.remove();
              overlay.dispose();
            }
          }

          // Snaps to scale 0, then after 0.3 s grows to 5x over 0.3 s and settles over 0.2 s. The
          // image switches to the lit moon region in case it showed moonG.
          moonLabel.clearActions();
          moonLabel.addAction(scaleTo(0, 0));
          moonLabel.addAction(delay(0.3f, sequence(scaleTo(5, 5, 0.3f),
              scaleTo(1, 1, 0.2f))));
          moonLabel.setText(moonCount + "");

          moonImage.clearActions();
          moonImage.setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
              .findRegion("moon")));
          moonImage.addAction(scaleTo(0, 0));
          moonImage.addAction(delay(0.3f, sequence(scaleTo(5, 5, 0.3f),
              scaleTo(1, 1, 0.2f))));

          for (int j = 0; j < stars.length; j++) {
            stars[j].clearActions();
            stars[j].setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
                .findRegion("starG")));
          }
        } else {
          stars[litStars + i - 12].clearActions();
          stars[litStars + i - 12]
              .setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
                  .findRegion("star")));
          stars[litStars + i - 12].addAction(scaleTo(0, 0));
          stars[litStars + i - 12].addAction(delay(i * 0.3f,
              sequence(scaleTo(5, 5, 0.3f), scaleTo(1, 1, 0.2f))));
        }
        if (i == levelGap - 1) {
          litStars = litStars + i - 11;
        }
      } else {
        stars[litStars + i].clearActions();
        stars[litStars + i].setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
            .findRegion("star")));
        stars[litStars + i].addAction(scaleTo(0, 0));
        // Each step waits i × 0.3 s, so the stars pop one after another at 0, 0.3, 0.6 s.
        stars[litStars + i].addAction(delay(i * 0.3f,
            sequence(scaleTo(5, 5, 0.3f), scaleTo(1, 1, 0.2f))));
        // litStars changes only on the last step, because every index above is computed from its
        // starting value.
        if (i == levelGap - 1) {
          litStars = litStars + i + 1;
        }
      }
    }

    level = newCount;
  }

  @Override
  public void act(float delta) {
    actionQueue.update(delta);
    super.act(delta);
  }

  @Override
  public void dispose() {
    font.dispose();
    if (overlay != null) {
      overlay.remove();
      overlay.dispose();
    }
  }

}
