// Device stand-in: the GPU. GL calls do nothing; objects get fresh ids, shaders compile and link.
package stubs.device;

import java.nio.IntBuffer;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Ids come from one counter shared by all object kinds and are never reused.
 */
@Implements(AndroidGL20.class)
public class ShadowAndroidGL20 {
    private static int lastId;

    private static synchronized int nextId() {
        return ++lastId;
    }

    private static void fill(int n, IntBuffer ids) {
        for (int i = 0; i < n; i++) {
            ids.put(ids.position() + i, nextId());
        }
    }

    @Implementation
    public int glCreateShader(int type) {
        return nextId();
    }

    @Implementation
    public int glCreateProgram() {
        return nextId();
    }

    @Implementation
    public void glGenTextures(int n, IntBuffer textures) {
        fill(n, textures);
    }

    @Implementation
    public void glGenBuffers(int n, IntBuffer buffers) {
        fill(n, buffers);
    }

    @Implementation
    public void glGenFramebuffers(int n, IntBuffer framebuffers) {
        fill(n, framebuffers);
    }

    @Implementation
    public void glGenRenderbuffers(int n, IntBuffer renderbuffers) {
        fill(n, renderbuffers);
    }

    @Implementation
    public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Every shader reports compiled; other queries give 0, not a driver's real values.
        params.put(params.position(), pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    public void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GL20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    public String glGetString(int name) {
        return name == GL20.GL_EXTENSIONS ? "" : "device stand-in";
    }
}
