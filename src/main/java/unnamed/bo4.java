/*
 * Three delegations to Kotlin's StringsKt for the JSON models.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers that the JSON models call. */
public final class bo4 {
    private bo4() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence n0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** dropLast(n). */
    public static String P(int n, String text) {
        // The count comes first: P(2, "abcd") gives "ab", a count above the length gives "", and a
        // negative count throws.
        return kotlin.text.StringsKt.dropLast(text, n);
    }

    /** isBlank. */
    public static boolean W(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
