/*
 * Forwards trimming, searching and building calls to Kotlin and to StringBuilder.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's kotlin.text helpers under the name WebAuthGate uses for them. */
public final class StringUtil {
    private StringUtil() {
    }

    /** CharSequence.trim(): drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        // Whitespace is judged by Char.isWhitespace, and the result is a CharSequence, not
        // necessarily a String.
        return StringsKt.trim(text);
    }

    /** indexOf(char, startIndex) with Kotlin's default-mask call shape; ignoreCase is false. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        // mask is never read; the search is case-sensitive and gives -1 when c is absent.
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    /** CharSequence.contains(char). */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** Appends the int and the closing char, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        // The builder keeps the appended text, so it also holds the returned string.
        return builder.append(value).append(close).toString();
    }
}
