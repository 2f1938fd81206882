/*
 * Holds static helpers. The two stream methods delegate to Kotlin's ByteStreamsKt extensions, and
 * the check methods throw IllegalArgumentException, IllegalStateException or NullPointerException
 * with the caller's message when their condition fails.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;

/** Stream and precondition helpers under this tree's name. */
public final class StreamUtils {
    /** The codec tag of the live video: 27 for H.264, 36 for H.265 (StreamingManager.setVideoCodec). */
    public static volatile byte sentinelByte = 27;

    /**
     * The constructor is private because the class has only static members.
     */
    private StreamUtils() {
    }

    /** Everything left in the stream. */
    public static byte[] readBytes(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    /** Copies the stream to out with the given buffer size; returns the byte count. */
    public static long copy(InputStream input, OutputStream out, int bufferSize) throws IOException {
        // bufferSize is the chunk read per step; the returned count is every byte written to out.
        return ByteStreamsKt.copyTo(input, out, bufferSize);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void requireState(boolean condition, String message) {
        // The same check and exception as checkState, under a second name.
        checkState(condition, message);
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        // The value comes back unchanged, so the check can wrap an expression.
        return value;
    }
}
