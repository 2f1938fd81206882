/*
 * Forwards suffix, prefix and number checks to Kotlin's String helpers.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.endsWith(suffix, ignoreCase) under this tree's name. */
public final class jj6 {
    private jj6() {
    }

    public static boolean X(String value, String suffix, boolean ignoreCase) {
        // With ignoreCase true, "PHOTO.JPG" ends with ".jpg"; with false, characters must match
        // exactly.
        return StringsKt.endsWith(value, suffix, ignoreCase);
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean d0(String value, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(value, prefix, ignoreCase);
    }

    /** String.toIntOrNull(): null when the text is no number. */
    public static Integer g0(String value) {
        // Parses base 10: "42" gives 42, while "4.2" or "3000000000" gives null.
        return StringsKt.toIntOrNull(value);
    }
}
