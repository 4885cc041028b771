/*
 * A BitmapFont that also owns the TextureAtlas its glyph texture came from, so disposing the font
 * frees both.
 */
package in.dalvino.ssz.g;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//用来加载自定义字体
public final class AtlasBitmapFont extends BitmapFont {
	// 自定义图集
    private TextureAtlas atlas;
    
    public AtlasBitmapFont(final BitmapFont.BitmapFontData bitmapFontData, final TextureRegion textureRegion, final TextureAtlas textureAtlas) {
        super(bitmapFontData, textureRegion, false);
        this.atlas = textureAtlas;
    }

    @Override
    public final void dispose() {
        // The atlas is released first, then the font's own resources, so the atlas passed in
        // should not be used elsewhere once the font is disposed.
        atlas.dispose();
        super.dispose();
    }
}
