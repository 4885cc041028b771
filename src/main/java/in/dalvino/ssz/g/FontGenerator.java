/*
 * Renders each character of a string into an Android bitmap, packs the glyph images into one
 * libGDX texture page and wraps them as a BitmapFont. createFont sets up a fresh Paint and sizes
 * the page from lineHeightFor and the width of 我. For every char it then clears a shared glyph
 * bitmap, draws the char, converts it through toPixmap into the PixmapPacker and records its
 * Glyph. The ascent field is written by createFont and read by fillFontMetrics, so fillFontMetrics
 * must run only after the glyph loop. The returned AtlasBitmapFont owns the generated atlas.
 */
package in.dalvino.ssz.g;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.Log;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class FontGenerator {
	
    /**
     * Log tag used only by the two debug messages in createFont.
     */
    private String tag = "TestBitmap";

    // 字体的ascent(取整)
    int ascent;
    /**
     * A new Paint replaces this on every createFont call, and textHeight and the glyph loop read
     * its current size and typeface.
     */
    private Paint paint;
    // 根据字号计算行高
    private static int lineHeightFor (int size) {
        int height;
        // Sizes up to 4 get size + 1, so 4 gives 5; larger sizes go through the grouped formula
        // below.
        if (size <= 4) {
            height = size + 1;
        } else {
            height = size - 4;
            // 每27为一组,按组数及余数增加高度
            final int pixelsRemaining = height % 27;
            // groups and pixelsRemaining split size - 4 by 27, and each full group adds
            // extraPerGroup pixels.
            final int groups = height / 27;
            final int extraPerGroup = 4;
            final int extraPixels;
            // Maps the remainder to 0 to 3 extra pixels; since size > 4 keeps height positive, the
            // remainder is 0..26 and default only covers 26.
            switch (pixelsRemaining) {
                case 0:
                    extraPixels = 0;
                    break;
                case 1:
                    extraPixels = 0;
                    break;
                case 2:
                    extraPixels = 0;
                    break;
                case 3:
                    extraPixels = 0;
                    break;
                case 4:
                    extraPixels = 0;
                    break;
                case 5:
                    extraPixels = 1;
                    break;
                case 6:
                    extraPixels = 1;
                    break;
                case 7:
                    extraPixels = 1;
                    break;
                case 8:
                    extraPixels = 0;
                    break;
                case 9:
                    extraPixels = 1;
                    break;
                case 10:
                    extraPixels = 1;
                    break;
                case 11:
                    extraPixels = 1;
                    break;
                case 12:
                    extraPixels = 1;
                    break;
                case 13:
                    extraPixels = 1;
                    break;
                case 14:
                    extraPixels = 2;
                    break;
                case 15:
                    extraPixels = 2;
                    break;
                case 16:
                    extraPixels = 2;
                    break;
                case 17:
                    extraPixels = 2;
                    break;
                case 18:
                    extraPixels = 3;
                    break;
                case 19:
                    extraPixels = 3;
                    break;
                case 20:
                    extraPixels = 3;
                    break;
                case 21:
                    extraPixels = 3;
                    break;
                case 22:
                    extraPixels = 2;
                    break;
                case 23:
                    extraPixels = 3;
                    break;
                case 24:
                    extraPixels = 3;
                    break;
                case 25:
                    extraPixels = 3;
                    break;
                default:
                    extraPixels = 3;
                    break;
                }
            // For size 30, height is 26, the remainder 26 takes default (3) and groups is 0, so 26
            // + 0 + 2 + 3 = 31, then + 4 gives 35; size 58 gives 54 + 8 + 2 + 0 + 4 = 68.
            height += groups * extraPerGroup + 2 + extraPixels;
            height += 4;
        }
        return height;
    }

    /**
     * Height of a full line of text from the integer font metrics; ascent is negative, so descent
     * minus ascent adds both extents.
     */
    private static int textHeight(Paint paint) {
        FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    /**
     * 将Bitmap编码为PNG后转换成Pixmap
     */
    private static Pixmap toPixmap(final Bitmap bitmap) {
        // Pixmap is built from encoded image bytes, so the bitmap goes through PNG at quality 100;
        // the 2048-byte buffer grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pixmap;

    }

    public FontGenerator() {
    }

    /**
     * Derives spaceWidth, xHeight, capHeight, ascent and down from the glyphs createFont already
     * stored, so at least one glyph must exist.
     */
    private void fillFontMetrics(final CustomFontData bitmapFontData) {

        // When no space glyph was stored, a blank one that borrows the advance of 'l', or else of
        // the first glyph, is registered under code 32.
        Glyph glyph = bitmapFontData.getGlyph(' ');
        if (glyph == null) {
            glyph = new Glyph();
            Glyph l = bitmapFontData.getGlyph('l');
            if (l == null) l = bitmapFontData.getFirstGlyph();
            glyph.xadvance = l.xadvance;
            bitmapFontData.setGlyph(32, glyph);
        }

        bitmapFontData.spaceWidth = glyph != null? glyph.xadvance + glyph.width : 1;

        glyph = null;
        // xHeight comes from the first character in BitmapFont.xChars that has a glyph, falling
        // back to the first glyph.
        for (int i = 0, n = BitmapFont.xChars.length; i < n; i++) {
            glyph = bitmapFontData.getGlyph(BitmapFont.xChars[i]);
            if (glyph != null) break;
        }
        if (glyph == null) glyph = bitmapFontData.getFirstGlyph();
        bitmapFontData.xHeight = glyph.height;

        glyph = null;
        for (int i = 0, n = BitmapFont.capChars.length; i < n; i++) {
            glyph = bitmapFontData.getGlyph(BitmapFont.capChars[i]);
            if (glyph != null) break;
        }

        // With no cap character present, capHeight becomes the tallest non-empty glyph, compared
        // against the value the data already held.
        if (glyph == null) {
            for (Glyph[] page : bitmapFontData.glyphs) {
                if (page == null) continue;
                for (Glyph g : page) {
                    if (g == null || g.height == 0 || g.width == 0) continue;
                    bitmapFontData.capHeight = Math.max(bitmapFontData.capHeight, g.height);
                }
            }
        } else
            bitmapFontData.capHeight = glyph.height;
        
        // this.ascent is the negative Paint ascent, so subtracting capHeight pushes it further
        // down; ascent -26 with capHeight 34 gives -60.
        bitmapFontData.ascent = this.ascent - bitmapFontData.capHeight;

        // down:行间距为-lineHeight
        bitmapFontData.down = -bitmapFontData.lineHeight;

    }

    /**
     * Builds a font holding exactly the chars of str at the given pixel size, rasterizing them in
     * order; str must contain at least one character for fillFontMetrics and for get(0) below.
     */
    public final BitmapFont createFont(final int size, final String str) {
        CustomFontData result = new CustomFontData(this);
        paint = new Paint();

        // 创建一个字体
        Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);
        // 创建抗锯齿
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 画笔颜色
        paint.setColor(Color.WHITE);
        paint.setStrokeMiter(0.1f);
        /*
         * 在画笔中设置字体
         */
        paint.setTypeface(typeface);

        /*
         * 设置字体的尺寸
         */
        paint.setTextSize(size);

        // 文字绘制高度(descent - ascent)
        final int glyphHeight = textHeight(paint);
        Log.d(tag, "字数:" + str.length());
        Log.d(tag, "创建的bitmap的尺寸  " + paint.measureText(str) + "  h :" + glyphHeight);
        
        // 该字体资源中的行高
        result.lineHeight = lineHeightFor(size);
        // fontmetrics中的ascent,为负数
        this.ascent = (int) paint.getFontMetrics().ascent;
        result.flipped = false;
        result.descent = 0;
        
        // 计算图集大小
        final int charCount = str.length();
        // Estimates the page side from a square cell of lineHeight per char: lineHeight 35 and 10
        // chars give 1225 * 10 = 12250, sqrt about 110, rounded up to 128; with cellWidth 30 that
        // page holds 3 * 3 = 9 < 10 cells, so the loop below doubles it to 256.
        int cellArea = (int) Math.ceil(result.lineHeight);
        cellArea = cellArea * cellArea;
        int pageSize = MathUtils.nextPowerOfTwo((int) Math.sqrt(cellArea * charCount));
        // Every glyph bitmap is exactly lineHeight tall, and cellWidth assumes no char is wider
        // than 我; wider chars are clipped at the bitmap edge.
        final int cellHeight = lineHeightFor(size);
        final int cellWidth = (int) paint.measureText("我");
        // 字形连同四周各2像素的间距须全部放进一页,只用第一页的纹理
        while ((pageSize / (cellWidth + 4)) * (pageSize / (cellHeight + 4)) < charCount) pageSize *= 2;
        // 创建容器
        PixmapPacker pixmapPacker = new PixmapPacker(pageSize, pageSize, Format.RGBA8888, 2, false);

        // A single reusable ARGB bitmap the size of one cell; every char is drawn into it in turn.
        Bitmap glyphBitmap = Bitmap.createBitmap(cellWidth, cellHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(glyphBitmap);

        // 绘制文字时基线的y坐标
        final FontMetricsInt metrics = paint.getFontMetricsInt();
        // The baseline sits leading minus the negative ascent below the top, so the tallest
        // ascenders start at the bitmap top.
        final int y = metrics.leading - metrics.ascent;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // 当前字符的宽度
            final int width = (int) paint.measureText(str, i, i + 1);
            // 檫除前面字
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Clearing first keeps the previous char's pixels out of this one; SRC is restored
            // before the text is drawn.
            canvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            canvas.drawText(str, i, i + 1, 0, y, paint);
            // Each char becomes its own full-cell pixmap, disposed right after pack because the
            // packer has already drawn it into its page.
            Pixmap pixmap = toPixmap(glyphBitmap);
            // char需要转换成String
             Rectangle rect = pixmapPacker.pack(str.charAt(i) + "", pixmap);
            pixmap.dispose();
            // 图集相应位置
            int srcX = (int) rect.x;
            int srcY = (int) rect.y;

            // This cancels out below: glyph.yoffset = -(glyphHeight - size - glyphHeight) = size,
            // so every glyph gets a yoffset equal to size.
            final int yoffset = -size - glyphHeight;

            // 封装glyph的图集位置,尺寸,xadvance以及offset
            Glyph glyph = new Glyph();
            int ch1 = ch;
            if (ch1 > Character.MAX_VALUE)
                continue;
            // The glyph is registered before its fields are filled; the stored object is the same
            // one, so the assignments below still apply.
            result.setGlyph(ch1, glyph);

            glyph.srcX = srcX;
            glyph.srcY = srcY;
            // width is the char's own measured advance even though its packed cell is cellWidth
            // wide; height is the text height, not cellHeight.
            glyph.width = width;
            glyph.height = glyphHeight;
            glyph.xoffset = 0;
            glyph.yoffset = -(glyph.height + yoffset);
            glyph.xadvance = width;
            // descent keeps the minimum of ascent + yoffset over non-empty glyphs, starting from
            // 0; ascent -26 with size 30 gives 4, so descent stays 0.
            if (glyph.width > 0 && glyph.height > 0) result.descent = Math.min(this.ascent + glyph.yoffset, result.descent);
        }
        // Recycled only after the loop, since every iteration draws into the same bitmap.
        glyphBitmap.recycle();

        // Must follow the loop because it reads the stored glyphs and the ascent assigned above.
        fillFontMetrics(result);
        // 将packer生成一个texture atlas
        TextureAtlas atlas = pixmapPacker.generateTextureAtlas(TextureFilter.Nearest, TextureFilter.Nearest, false);
        // Only the first page's texture is wrapped; the sizing loop keeps every glyph on that
        // page, and srcX/srcY are page coordinates, so a region over the whole texture matches
        // them.
        result.region = new TextureRegion(atlas.getRegions().get(0).getTexture());
        // Overrides the Nearest filters the atlas was generated with, so scaled text is smoothed.
        result.region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // The font draws from the same region, and AtlasBitmapFont.dispose later releases the
        // atlas.
        return new AtlasBitmapFont(result, result.getRegion(), atlas);
    }
}
