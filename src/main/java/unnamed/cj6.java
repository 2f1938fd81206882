/*
 * Named forwarders to Kotlin's StringsKt. Most pass their arguments straight through, but K0 and
 * J0 supply the text itself as the missing value, and p0 turns a default mask into a start index.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt). */
public final class cj6 {
    private cj6() {
    }

    /** isBlank: empty or only whitespace. */
    public static boolean s0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim: without leading and trailing whitespace. */
    public static CharSequence O0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimEnd(chars): without the given trailing characters. */
    public static String P0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** substringAfter(delimiter, missing). */
    public static String H0(String text, String delimiter, String missing) {
        // For example, ("a=b=c", "=", m) gives "b=c", and text without "=" gives m.
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** substringAfterLast(delimiter, missing). */
    public static String G0(String text, char delimiter, String missing) {
        // Splits at the last delimiter, so ("a/b/c", '/', m) gives "c".
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore(delimiter): the whole text when the delimiter is missing. */
    public static String K0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringBefore(delimiter): the whole text when the delimiter is missing. */
    public static String J0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** take(n): the first n characters. */
    public static String N0(int count, String text) {
        // The count comes first; a count above the length gives the whole text, and a negative
        // count throws.
        return StringsKt.take(text, count);
    }

    /** removeSuffix(suffix). */
    public static String A0(String text, String suffix) {
        // Text that does not end with the suffix comes back unchanged.
        return StringsKt.removeSuffix(text, suffix);
    }

    /** indexOfAny(chars, startIndex, ignoreCase). */
    public static int r0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        // Returns -1 when none of the characters occurs at or after startIndex.
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** indexOf(char) with the $default mask: bit 2 starts at 0, bit 4 is case-sensitive. */
    public static int p0(CharSequence text, char c, int startIndex, int mask) {
        // For example, ("a.b.c", '.', 3, 0) gives 3, while mask 2 starts at 0 and gives 1;
        // ignoreCase is always false.
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }
}
