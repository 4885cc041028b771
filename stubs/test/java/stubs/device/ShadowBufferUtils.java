// Device stand-in: libGDX's native buffers are plain direct byte buffers.
package stubs.device;

import java.nio.ByteBuffer;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Allocated by the JVM, not natively.
 */
@Implements(BufferUtils.class)
public class ShadowBufferUtils {
    @Implementation
    protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
        return ByteBuffer.allocateDirect(numBytes);
    }
}
