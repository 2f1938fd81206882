/*
 * Thin static wrappers over kotlin.text functions, so Java callers can trim, split and blank-test
 * text.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Text helpers, handing on to the Kotlin standard library.
 */
public final class CharSequenceOps {
    private CharSequenceOps() {
    }

    /** The text without the given characters at either end. */
    public static String trimChars(String text, char... chars) {
        // Strips only the listed characters, and only at the two ends, so trimChars("--a-b--",
        // '-') gives "a-b".
        return StringsKt.trim(text, chars).toString();
    }

    public static List split(CharSequence text, String[] delimiters) {
        // Case-sensitive split with limit 0, which means no limit on the number of parts.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(CharSequence text) {
        // True for empty text and for text made only of whitespace.
        return StringsKt.isBlank(text);
    }
}
