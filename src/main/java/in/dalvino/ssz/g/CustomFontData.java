/*
 * Font data that also carries the TextureRegion that FontGenerator fills in, plus a reference to
 * that generator.
 */
package in.dalvino.ssz.g;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class CustomFontData extends BitmapFont.BitmapFontData {
    //由FontGenerator使用的字体数据,保存纹理区域
    TextureRegion region;
    final FontGenerator owner;

    public CustomFontData(FontGenerator fontGenerator) {
        owner = fontGenerator;
    }

    /**
     * Returns null until createFont assigns the region wrapping the atlas texture.
     */
    public final TextureRegion getRegion() {
        return region;
    }
}
