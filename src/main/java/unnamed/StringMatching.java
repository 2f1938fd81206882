/*
 * Replaces every occurrence case-sensitively by passing ignoreCase false to Kotlin; text without
 * oldValue comes back unchanged.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.replace(old, new) under the name RtspMediaUtils calls. */
public final class StringMatching {
    private StringMatching() {
    }

    /** Every non-overlapping occurrence, case-sensitive. */
    public static String replaceAll(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
