/*
 * Forwards to Kotlin: endsWith honours the ignoreCase flag, while replace always matches
 * case-sensitively and replaces every non-overlapping occurrence.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers, handing on to the Kotlin standard library.
 */
public final class StringOps {
    private StringOps() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
