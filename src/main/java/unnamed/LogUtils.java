/*
 * The prefix and message are joined with no separator, so any spacing must come from the prefix.
 */
package unnamed;

import android.util.Log;

/** Logs a caught failure as a warning: prefix and message under the tag. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
