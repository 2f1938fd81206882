/*
 * Groups static exception helpers with one adapter object that serves several interfaces. Every
 * static throw helper builds its message, if any, by concatenation and then throws, so a call to
 * one of them never returns. The instance methods answer false from a, shut down an
 * ExecutorService in accept, map several object types to values or flows in apply_2 by the kind
 * byte, and rank codecs by name in c.
 */
package unnamed;

import android.os.Build;

import com.google.mediapipe.framework.MediaPipeException;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;

public final class MultiAdapter implements sl2, fm2, a36, e91, vw3 {
    public final byte kind;

    public MultiAdapter(byte b) {
        this.kind = b;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Position 5 and limit 3 give the message "position=5, limit=3".
     */
    public static void throwPositionOutOfLimit(int position, int limit) {
        String message = "position=" + position + ", limit=" + limit;
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    /**
     * The number follows the prefix with no separator, so prefix "size: " and 4 give "size: 4".
     */
    public static void throwIllegalArgumentWithNumber(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Finishes a message the caller has already started, so the caller's builder is modified
     * before the throw.
     */
    public static void throwIndexOutOfBounds(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIoException(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The int suffix is appended as a char; for example, 41 appends ')'.
     */
    public static void throwIllegalArgumentWithChar(String prefix, Object value, int suffix) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwMediaPipe(String prefix, Object value, MediaPipeException.StatusCode code, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new MediaPipeException(code, message, cause);
    }

    /**
     * The second argument of JsonPathException is always 0. Prefix "bad ", value 3 and path "$.a"
     * give "bad 3 at path $.a".
     */
    public static void throwAtPath(String prefix, Object value, Object path) {
        String message = new StringBuilder(prefix).append(value).append((Object) " at path ").append(path).toString();
        throw new JsonPathException(message, 0);
    }

    public static void throwIllegalArgumentOfThree(String prefix, Object first, Object second, Object third, int suffix) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append((char) suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentOfFive(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwAtPathFrom(StringBuilder builder, Object path) {
        builder.append((Object) " at path ");
        builder.append(path);
        String message = builder.toString();
        throw new JsonPathException(message, 0);
    }

    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * Throws a checked IOException through sneakyThrow, so callers need neither to catch it nor to
     * declare it; the catch only rethrows the same object.
     */
    public static void throwIoExceptionUnchecked(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIoExceptionUncheckedMessage(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentOfTwo(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public final boolean a() {
        return false;
    }

    /**
     * Expects an ExecutorService; any other object throws ClassCastException.
     */
    @Override
    public final void accept(Object e) {
        ((ExecutorService) e).shutdown();
    }

    /**
     * Kind 9 only checks that the value is a List and returns null. Kind 2 flushes a FlushOwner
     * before reading its state flow. Kinds 20 and 21 return a MediaWindow's startTimeUs and
     * durationUs. Every other kind reads a StateHost's state flow. Both flow cases pass the flow
     * through di0.G with MappingFunction code 3 and wrap the result with DefaultTracks.fromFlow.
     */
    @Override
    public final Object apply_2(Object f) {
        switch (this.kind) {
            case 9:
                f = (List) f;

                return null;
            case 2:
                FlushOwner owner = (FlushOwner) f;

                owner.flush();

                return DefaultTracks.fromFlow(di0.G(owner.state.flow, new MappingFunction((byte) 3)));
            case 20:
                return ((MediaWindow) f).startTimeUs;
            case 21:
                return ((MediaWindow) f).durationUs;
            default:
                StateHost mediaBase = (StateHost) f;

                return DefaultTracks.fromFlow(di0.G(mediaBase.getState().flow, new MappingFunction((byte) 3)));
        }
    }

    /**
     * Returns 1 for names with either tested prefix, -1 for one raw audio decoder name only below
     * API level 26, and 0 otherwise. The prefix check runs first, so it wins at any API level.
     */
    @Override
    public final int c(Object e) {
        mw3 codecInfo = (mw3) e;
        String name = codecInfo.a;

        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }

        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the original throwable propagates
        // unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
