/*
 * Passes every argument unchanged to SettingsApplier.text, including the composer and the changed
 * and defaults bits, so the two calls behave alike.
 */
package unnamed;

/** Material's Text, as ComposeScreenLambda's labels call it (SettingsApplier.text's arguments). */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, UiComposer composer, int changed, int changed1, int defaults) {
        // No argument is checked or defaulted here; every value goes on to SettingsApplier.text
        // exactly as received.
        SettingsApplier.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
