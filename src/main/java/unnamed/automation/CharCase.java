/*
 * Returns a String rather than a char, because title-casing some characters yields more than one.
 */
package unnamed.automation;

import java.util.Locale;

import kotlin.text.CharsKt;

/** Title-casing of one char, as MqttAlertPublisher calls it (Kotlin's Char.titlecase(locale)). */
public final class CharCase {
    private CharCase() {
    }

    public static String titlecase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }
}
