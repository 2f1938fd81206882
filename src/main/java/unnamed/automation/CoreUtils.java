package unnamed.automation;

import android.util.Log;

/** The warning log MqttAlertPublisher calls under the name CoreUtils. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Logs prefix + message as a warning under tag. */
    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
