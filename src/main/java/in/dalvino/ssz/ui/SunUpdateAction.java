/*
 * Adds one to the indicator's sun count once its timed effect expires. At 12 the count wraps to 0
 * and a CrowUpdateAction is queued on the indicator's queue, so it runs after its own delay. The
 * indicator's overlay is then removed and disposed if set. The sun label and image replay the pop
 * animation, and the image switches to the lit sun region in place of sunG.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.TimedEffect;

final class SunUpdateAction extends TimedEffect {

  final LevelIndicator indicator;

  SunUpdateAction(LevelIndicator indicator) {
    super(0.3f);
    this.indicator = indicator;
  }

  @Override
  public void onExpire() {
    indicator.sunCount++;
    if (indicator.sunCount == 12) {
      indicator.sunCount = 0;
      indicator.actionQueue.add(new CrowUpdateAction(indicator));
    }

    if (indicator.overlay != null) {
      indicator.overlay.remove();
      indicator.overlay.dispose();
    }

    indicator.sunLabel.clearActions();
    indicator.sunLabel.addAction(scaleTo(0, 0));
    indicator.sunLabel.addAction(delay(0.3f, sequence(scaleTo(5, 5, 0.3f),
        scaleTo(1, 1, 0.2f))));
    indicator.sunLabel.setText(indicator.sunCount + "");

    indicator.sunImage.clearActions();
    indicator.sunImage.setDrawable(new TextureRegionDrawable(Assets.gameCenterAtlas
        .findRegion("sun")));
    indicator.sunImage.addAction(scaleTo(0, 0));
    indicator.sunImage.addAction(delay(0.3f, sequence(scaleTo(5, 5, 0.3f),
        scaleTo(1, 1, 0.2f))));
    super.onExpire();
  }
}
