// Device stand-in: the phone's EGL surface. OpenGL ES 2.0 is there; the frame driver (Device)
// plays the GL thread, so pausing and destroying run their frame at once instead of waiting for it.
// Frame times come from Robolectric's clock, as libGDX's own System.nanoTime calls do.
package stubs.device;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.WindowedMean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Four methods are replaced; libGDX's own onDrawFrame then acts on the pause and destroy flags set
 * here.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @RealObject
    private AndroidGraphics graphics;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    /**
     * Skips libGDX's reload of managed textures, meshes and shaders.
     */
    @Implementation
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ReflectionHelpers.callInstanceMethod(graphics, "setupGL", ClassParameter.from(GL10.class, gl));
        ReflectionHelpers.setField(graphics, "mean", new WindowedMean(5));
        ReflectionHelpers.setField(graphics, "lastFrameTime", ShadowSystem.nanoTime());
    }

    @Implementation
    protected void pause() {
        if (!ReflectionHelpers.<Boolean>getField(graphics, "running")) {
            return;
        }
        ReflectionHelpers.setField(graphics, "running", false);
        ReflectionHelpers.setField(graphics, "pause", true);
        graphics.onDrawFrame(null);
    }

    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(graphics, "running", false);
        ReflectionHelpers.setField(graphics, "destroy", true);
        graphics.onDrawFrame(null);
    }
}
