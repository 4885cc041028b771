// Device stand-in: libGDX's native image library. Images are decoded with javax.imageio into a
// direct buffer of RGBA8888 pixels, the one format the game and libGDX use here; pixmaps can be
// cleared, read, written and drawn onto each other (scaling takes the nearest pixel).
package stubs.device;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Addresses are counter values keyed to Java-side images rather than native pointers, and freeing
 * only drops the map entry.
 */
@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
    private static final Map<Long, Image> images = new HashMap<>();
    private static long lastAddress;
    private static boolean blend = true;
    private static String failure = "";

    private static final class Image {
        final int width, height;
        final ByteBuffer pixels;

        Image(int width, int height) {
            this.width = width;
            this.height = height;
            pixels = ByteBuffer.allocateDirect(width * height * 4);
        }

        boolean contains(int x, int y) {
            return x >= 0 && y >= 0 && x < width && y < height;
        }

        /** The pixel at x, y as RGBA8888. */
        int get(int x, int y) {
            return pixels.getInt((y * width + x) * 4);
        }

        /** Writes the RGBA8888 colour at x, y. */
        void set(int x, int y, int rgba) {
            pixels.putInt((y * width + x) * 4, rgba);
        }

        /** Writes the colour over the pixel, by its alpha when blending is on. */
        void draw(int x, int y, int rgba) {
            set(x, y, blend ? over(rgba, get(x, y)) : rgba);
        }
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
        nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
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
            // The reason is a Java exception's text or a fixed message, not stb_image's own
            // failure string.
            failure = failure.isEmpty() ? "unknown image format" : failure;
            return null;
        }
        Image image = new Image(decoded.getWidth(), decoded.getHeight());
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
        // format is ignored as well: four bytes per pixel, reported as RGBA8888, whatever format
        // was asked for.
        return register(nativeData, new Image(width, height));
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
