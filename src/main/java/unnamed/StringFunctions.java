/*
 * Forwards Java calls to Kotlin's startsWith, which ignores case only when ignoreCase is true.
 */
package unnamed;

/**
 * String tests, handing on to the Kotlin standard library.
 */
public final class StringFunctions {
    private StringFunctions() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
