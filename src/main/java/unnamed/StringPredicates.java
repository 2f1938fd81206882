/*
 * Forwards Java calls to kotlin.text; several methods are the same call under two names.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String tests and parses (kotlin.text) under this tree's name. */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Equality, optionally ignoring case; two nulls are equal. */
    public static boolean textEquals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * Same call as textEquals: case is ignored only when ignoreCase is true.
     */
    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The number in the given radix, or null when text is not one. */
    public static Integer toIntOrNull(int radix, String text) {
        // Example: radix 16 and ff give 255; a value beyond Int's range also gives null, and a
        // radix outside 2 to 36 throws IllegalArgumentException.
        return StringsKt.toIntOrNull(text, radix);
    }

    /**
     * Same call as toIntOrNull, with radix first.
     */
    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /**
     * The Long counterpart, giving null beyond Long's range.
     */
    public static Long toLongOrNull(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
