package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

/**
 * dispose() releases the atlas and both fonts that are set. Callers call remove() first, since
 * removal alone frees nothing.
 */
public final class ResourceHolderGroup extends Group implements Disposable {
  private TextureAtlas atlas;
  private BitmapFont font, smallFont;

  @Override
  public void dispose() {
    if (atlas != null) atlas.dispose();
    if (font != null) font.dispose();
    if (smallFont != null) smallFont.dispose();
  }
}
