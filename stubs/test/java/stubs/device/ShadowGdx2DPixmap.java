// Device stand-in: libGDX's native image library. Images are decoded with javax.imageio into a
// direct buffer in the requested pixel format (RGBA8888 unless asked); pixmaps can be cleared,
// read, written and drawn onto each other (scaling takes the nearest pixel).
package stubs.device;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
    private static final Map<Long, Image> images = new HashMap<>();
    private static long lastAddress;
    private static boolean blend = true;
    private static String failure = "";

    private static final class Image {
        final int width, height, format;
        final ByteBuffer pixels;

        Image(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
            pixels = ByteBuffer.allocateDirect(width * height * bytesPerPixel(format)).order(ByteOrder.nativeOrder());
        }

        static int bytesPerPixel(int format) {
            switch (format) {
            case Gdx2DPixmap.GDX2D_FORMAT_ALPHA:
                return 1;
            case Gdx2DPixmap.GDX2D_FORMAT_RGB888:
                return 3;
            case Gdx2DPixmap.GDX2D_FORMAT_RGBA8888:
                return 4;
            default:
                return 2;
            }
        }

        boolean contains(int x, int y) {
            return x >= 0 && y >= 0 && x < width && y < height;
        }

        /** The pixel at x, y as RGBA8888. */
        int get(int x, int y) {
            int i = (y * width + x) * bytesPerPixel(format);
            switch (format) {
            case Gdx2DPixmap.GDX2D_FORMAT_ALPHA:
                return 0xffffff00 | (pixels.get(i) & 0xff);
            case Gdx2DPixmap.GDX2D_FORMAT_LUMINANCE_ALPHA: {
                int l = pixels.get(i) & 0xff;
                return l << 24 | l << 16 | l << 8 | (pixels.get(i + 1) & 0xff);
            }
            case Gdx2DPixmap.GDX2D_FORMAT_RGB888:
                return (pixels.get(i) & 0xff) << 24 | (pixels.get(i + 1) & 0xff) << 16 | (pixels.get(i + 2) & 0xff) << 8 | 0xff;
            case Gdx2DPixmap.GDX2D_FORMAT_RGBA8888:
                return (pixels.get(i) & 0xff) << 24 | (pixels.get(i + 1) & 0xff) << 16 | (pixels.get(i + 2) & 0xff) << 8
                        | (pixels.get(i + 3) & 0xff);
            case Gdx2DPixmap.GDX2D_FORMAT_RGB565: {
                int s = pixels.getShort(i) & 0xffff;
                return widen(s >> 11, 5) << 24 | widen(s >> 5 & 0x3f, 6) << 16 | widen(s & 0x1f, 5) << 8 | 0xff;
            }
            default: {
                int s = pixels.getShort(i) & 0xffff;
                return widen(s >> 12, 4) << 24 | widen(s >> 8 & 0xf, 4) << 16 | widen(s >> 4 & 0xf, 4) << 8 | widen(s & 0xf, 4);
            }
            }
        }

        /** Writes the RGBA8888 colour at x, y. */
        void set(int x, int y, int rgba) {
            int i = (y * width + x) * bytesPerPixel(format);
            int r = rgba >>> 24, g = rgba >> 16 & 0xff, b = rgba >> 8 & 0xff, a = rgba & 0xff;
            switch (format) {
            case Gdx2DPixmap.GDX2D_FORMAT_ALPHA:
                pixels.put(i, (byte) a);
                break;
            case Gdx2DPixmap.GDX2D_FORMAT_LUMINANCE_ALPHA:
                pixels.put(i, (byte) ((r + g + b) / 3));
                pixels.put(i + 1, (byte) a);
                break;
            case Gdx2DPixmap.GDX2D_FORMAT_RGB888:
                pixels.put(i, (byte) r).put(i + 1, (byte) g).put(i + 2, (byte) b);
                break;
            case Gdx2DPixmap.GDX2D_FORMAT_RGBA8888:
                pixels.put(i, (byte) r).put(i + 1, (byte) g).put(i + 2, (byte) b).put(i + 3, (byte) a);
                break;
            case Gdx2DPixmap.GDX2D_FORMAT_RGB565:
                pixels.putShort(i, (short) ((r >> 3) << 11 | (g >> 2) << 5 | b >> 3));
                break;
            default:
                pixels.putShort(i, (short) ((r >> 4) << 12 | (g >> 4) << 8 | (b >> 4) << 4 | a >> 4));
                break;
            }
        }

        /** Writes the colour over the pixel, by its alpha when blending is on. */
        void draw(int x, int y, int rgba) {
            set(x, y, blend ? over(rgba, get(x, y)) : rgba);
        }
    }

    private static int widen(int value, int bits) {
        return value * 255 / ((1 << bits) - 1);
    }

    /** The source colour over the destination colour (non-premultiplied alpha). */
    private static int over(int src, int dst) {
        float sa = (src & 0xff) / 255f, da = (dst & 0xff) / 255f;
        float a = sa + da * (1 - sa);
        if (a == 0) {
            return 0;
        }
        int result = Math.round(a * 255);
        for (int shift = 8; shift <= 24; shift += 8) {
            float s = (src >>> shift & 0xff), d = (dst >>> shift & 0xff);
            result |= Math.round((s * sa + d * da * (1 - sa)) / a) << shift;
        }
        return result;
    }

    @Resetter
    public static synchronized void reset() {
        images.clear();
        blend = true;
    }

    private static synchronized ByteBuffer register(long[] nativeData, Image image) {
        long address = ++lastAddress;
        images.put(address, image);
        nativeData[0] = address;
        nativeData[1] = image.width;
        nativeData[2] = image.height;
        nativeData[3] = image.format;
        return image.pixels;
    }

    private static synchronized Image image(long address) {
        return images.get(address);
    }

    @Implementation
    protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
        BufferedImage decoded;
        failure = "";
        try {
            decoded = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
        } catch (Exception e) {
            decoded = null;
            failure = e.toString();
        }
        if (decoded == null) {
            failure = failure.isEmpty() ? "unknown image format" : failure;
            return null;
        }
        Image image = new Image(decoded.getWidth(), decoded.getHeight(),
                requestedFormat == 0 ? Gdx2DPixmap.GDX2D_FORMAT_RGBA8888 : requestedFormat);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int argb = decoded.getRGB(x, y);
                image.set(x, y, argb << 8 | argb >>> 24);
            }
        }
        return register(nativeData, image);
    }

    @Implementation
    protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
        return register(nativeData, new Image(width, height, format));
    }

    @Implementation
    protected static synchronized void free(long address) {
        images.remove(address);
    }

    @Implementation
    protected static void clear(long address, int color) {
        Image image = image(address);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                image.set(x, y, color);
            }
        }
    }

    @Implementation
    protected static void setPixel(long address, int x, int y, int color) {
        Image image = image(address);
        if (image.contains(x, y)) {
            image.draw(x, y, color);
        }
    }

    @Implementation
    protected static int getPixel(long address, int x, int y) {
        Image image = image(address);
        return image.contains(x, y) ? image.get(x, y) : 0;
    }

    @Implementation
    protected static void drawPixmap(long src, long dst, int srcX, int srcY, int srcWidth, int srcHeight,
            int dstX, int dstY, int dstWidth, int dstHeight) {
        Image from = image(src), to = image(dst);
        for (int dy = 0; dy < dstHeight; dy++) {
            for (int dx = 0; dx < dstWidth; dx++) {
                int x = srcX + dx * srcWidth / dstWidth, y = srcY + dy * srcHeight / dstHeight;
                if (from.contains(x, y) && to.contains(dstX + dx, dstY + dy)) {
                    to.draw(dstX + dx, dstY + dy, from.get(x, y));
                }
            }
        }
    }

    @Implementation
    public static void setBlend(int blend) {
        ShadowGdx2DPixmap.blend = blend != Gdx2DPixmap.GDX2D_BLEND_NONE;
    }

    @Implementation
    public static void setScale(int scale) {
    }

    @Implementation
    public static String getFailureReason() {
        return failure;
    }
}
