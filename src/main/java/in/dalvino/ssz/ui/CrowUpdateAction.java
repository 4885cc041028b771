/*
 * Adds one to the indicator's crow count once its timed effect expires, then replays the count-pop
 * animation on the crow label and image. Each snaps to scale 0, waits 0.3 s, grows over 0.3 s and
 * settles back to normal size over 0.2 s. SunUpdateAction queues it when the sun count wraps at
 * 12.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.TimedEffect;

final class CrowUpdateAction extends TimedEffect {

  final LevelIndicator indicator;

  CrowUpdateAction(LevelIndicator indicator) {
    super(0.3f);
    this.indicator = indicator;
  }

  @Override
  public void onExpire() {
    indicator.crowCount++;

    indicator.crowLabel.clearActions();
    indicator.crowLabel.addAction(scaleTo(0, 0));
    indicator.crowLabel.addAction(delay(0.3f, sequence(scaleTo(5, 5, 0.3f),
        scaleTo(1, 1, 0.2f))));
    indicator.crowLabel.setText(indicator.crowCount + "");

    indicator.crowImage.clearActions();
    // Switches to the lit crow region, replacing the crowG image that LevelIndicator shows while
    // the crow count is zero.
    indicator.crowImage.setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
        .findRegion("crow")));
    indicator.crowImage.addAction(scaleTo(0, 0));
    indicator.crowImage.addAction(delay(0.3f, sequence(scaleTo(3, 3, 0.3f),
        scaleTo(1, 1, 0.2f))));
    super.onExpire();
  }
}
