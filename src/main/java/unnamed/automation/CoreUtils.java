/*
 * Warning log and toString helpers; the warning joins prefix and message with no separator.
 */
package unnamed.automation;

import android.util.Log;

/** The warning log MqttAlertPublisher and the toString step RuleDraft call under the name CoreUtils. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Logs prefix + message as a warning under tag. */
    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    /** Appends value, then label, text and next label (a data-class toString step). */
    public static void appendFields(String label, String text, String next, StringBuilder builder, boolean value) {
        // Example: label ", b=", text "x", next ", c=" and value true append "true, b=x, c=".
        builder.append(value).append(label).append(text).append(next);
    }
}
