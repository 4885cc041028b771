/*
 * Builds a toolbar group with a turning arrow, a toggle button and a slide-out panel. The panel
 * shows a card image and a close image, both taken from a chat atlas this group loads and owns.
 * ToolBarToggleListener flips expanded and turns the arrow, and ToolBarItemListener on the whole
 * group reacts to clicks by position. ToolBarCloseListener slides the panel away. act raises the
 * group to the front every frame. dispose frees only the chat atlas, since the arrow and button
 * regions come from Assets.gameAtlas.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

public final class ToolBarRight extends Group implements Disposable {
  /**
   * Toolbar state shared with the three listeners, which read and write it directly.
   */
  Boolean expanded = false;
  private GameApp screen;
  private TextureAtlas atlas;
  Image arrowImage;
  private ImageButton toggleButton;
  Group panel;
  private Image cardImage;
  private Image closeImage;

  public ToolBarRight(GameApp screen) {
    super();
    this.screen = screen;
    atlas = new TextureAtlas(Gdx.files.internal("data/chat/pack"));
    arrowImage = new Image(Assets.gameAtlas.findRegion("lefttoolpress"));
    arrowImage.setPosition(-80, -80);
    // The centred origin lets the 0 and 180 degree turns spin the arrow in place. It starts at
    // 180, the collapsed pose.
    arrowImage.setOrigin(arrowImage.getWidth() / 2, arrowImage.getHeight() / 2);
    arrowImage.addAction(rotateTo(180));
    addActor(arrowImage);
    toggleButton = new ImageButton(
        new TextureRegionDrawable(Assets.gameAtlas.findRegion("lefttool")),
        new TextureRegionDrawable(Assets.gameAtlas.findRegion("lefttool")));
    addActor(toggleButton);

    toggleButton.addListener(new ToolBarToggleListener(this));

    // the card-pattern panel starts off-screen to the left
    panel = new Group();
    // Starts 400 to the left. ToolBarItemListener moves it to 0 and ToolBarCloseListener moves it
    // back.
    panel.setPosition(-400, 0);

    cardImage = new Image(atlas.findRegion("paixin"));
    closeImage = new Image(atlas.findRegion("close"));
    closeImage.addListener(new ToolBarCloseListener(this));
    closeImage.setPosition(260, 440);

    panel.addActor(cardImage);
    panel.addActor(closeImage);

    addActor(panel);

    this.addListener(new ToolBarItemListener(this, screen));
  }

  public Group getPanel() {
    return panel;
  }

  @Override
  public void dispose() {
    atlas.dispose();
  }

  @Override
  public void act(float delta) {
    this.toFront();
    super.act(delta);
  }
}
