/*
 * Forwards blank checks, trimming, character search and prefix removal to kotlin.text.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** CharSequence.isBlank(): empty or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** CharSequence.trim(): without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Same call as trimmed.
     */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** String.trimEnd(vararg chars): without the given characters at the end. */
    public static String trimEnd(String text, char... chars) {
        // Example: path// with / gives path; with no chars given, nothing is trimmed.
        return StringsKt.trimEnd(text, chars);
    }

    /** CharSequence.contains(char). */
    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** String.removePrefix(prefix): without prefix at the start, where it stands there. */
    public static String removePrefix(String text, String prefix) {
        // Only one prefix is removed: xxa with prefix x gives xa, and text without the prefix
        // comes back as it is.
        return StringsKt.removePrefix(text, prefix);
    }
}
