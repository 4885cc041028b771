// Device stand-in: libGDX's native library is not loaded (the device has none; its native methods
// are no-ops under Robolectric, and the shadows in this package stand in for the ones the game needs).
package stubs.device;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each call returns at once.
 */
@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {
    @Implementation
    public static void load() {
    }
}
