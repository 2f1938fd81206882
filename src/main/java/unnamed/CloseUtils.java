package unnamed;

import java.io.Closeable;

/** Kotlin's Closeable.use ending: closes after a failure, keeping a close failure as suppressed. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }
}
