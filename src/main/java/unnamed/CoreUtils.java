/*
 * String helpers that build text with StringBuilder or the + operator, so a null value or part
 * appears as the text null. They come in identical groups. The appendAndBuild and finishWith
 * variants append value and suffix to the given builder and return its whole text. The concat
 * variants join any number of parts into a new string. prefixedLong and startWithLong hand back
 * the new builder so that more can be appended.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Logs a failure as a warning: prefix and message under tag. */
    public static void log(String prefix, String message, String tag) {
        // No separator goes between prefix and message, so each must carry its own spacing: prefix
        // "open: " and message "failed" log "open: failed".
        android.util.Log.w(tag, prefix + message);
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // The caller's builder keeps the appended text, so a second call on the same builder
        // returns the first text plus the new value and suffix.
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String appendLongAndSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the parts in order. */
    public static StringBuilder appendLongBetween(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        // Returns the same builder it was given so that calls can chain; with no parts, the
        // builder comes back unchanged.
        return builder;
    }

    /** Joins the parts. */
    public static String concat3(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        // With no parts, this and the other joiners return the empty string.
        return builder.toString();
    }

    /** Joins the parts. */
    public static String concat5(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the parts. */
    public static String concatFields(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** prefix + value + suffix. */
    public static String concatIntField(Object value, String prefix, String suffix) {
        // With value 5, prefix "a=" and suffix ";" this gives "a=5;"; a null value gives
        // "a=null;".
        return prefix + value + suffix;
    }

    /** Joins the parts. */
    public static String concatWithValue(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String finishWithBoolean(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String finishWithLong(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix + value + suffix. */
    public static String formatWithInt(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder prefixedLong(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder startWithLong(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** The three texts joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
