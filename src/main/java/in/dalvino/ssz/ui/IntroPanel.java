/*
 * Builds an intro overlay with a full-screen background and a light image, adds itself to the
 * stage, and sets the stage root rocking about the screen centre. The constructor also calls
 * CardNames.pickMonster and queues an IntroCompleteAction. act advances that queue each frame, so
 * the panel removes itself when the action expires. texture is package-visible so
 * IntroCompleteAction can check it before disposing.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.TimedEffectList;

public final class IntroPanel extends Group implements Disposable {
  Texture texture;
  private Stage stage;
  private Image lightImage;
  private Image background;
  private TimedEffectList queue = new TimedEffectList();

  public IntroPanel(Stage stage) {
    this.stage = stage;
    // shake the whole stage around its centre
    this.stage.getRoot().setOrigin(800 / 2, 480 / 2);
    // The swings shrink toward rest and end at 0 degrees after 0.2 + 0.2 + 5 × 0.1 = 0.9 s.
    this.stage.addAction(sequence(rotateTo(-3, 0.2f), rotateTo(3, 0.2f),
        rotateTo(-5, 0.1f), rotateTo(5, 0.1f), rotateTo(-3, 0.1f),
        rotateTo(2, 0.1f), rotateTo(0, 0.1f)));
    background = new Image(Assets.gameAtlas.findRegion("select"));
    background.setSize(800, 480);
    addActor(background);
    lightImage = new Image(Assets.gameAtlas.findRegion("light"));
    CardNames.pickMonster();
    queue.add(new IntroCompleteAction(this));
    addActor(lightImage);
    stage.addActor(this);
  }

  @Override
  public void act(float deltaTime) {
    // The queued IntroCompleteAction only advances here, so the panel leaves the stage only while
    // the stage keeps acting on it.
    queue.update(deltaTime);
    super.act(deltaTime);
  }

  @Override
  public void dispose() {
    if (texture != null) {
      texture.dispose();
    }
  }
}
