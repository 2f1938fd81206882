package unnamed;

/** Kotlin's CharSequence.isBlank under the add-device input's name. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
