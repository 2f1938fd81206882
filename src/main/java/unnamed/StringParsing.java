/*
 * Takes radix before text, and gives null for non-numbers or values outside Int's range.
 */
package unnamed;

/** Kotlin's String.toIntOrNull(radix) as the rule editor's cards call it. */
public final class StringParsing {
    private StringParsing() {
    }

    public static Integer toIntOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toIntOrNull(text, radix);
    }
}
