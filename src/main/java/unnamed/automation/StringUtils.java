/*
 * Two delegations to Kotlin's StringsKt. trim removes whitespace at both ends, while trimEnd
 * removes only trailing characters from the given set; for example, trimEnd("a//", '/') gives "a".
 */
package unnamed.automation;

import kotlin.text.StringsKt;

/** The trimming helpers MqttAlertPublisher calls under the name StringUtils (Kotlin's StringsKt). */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }
}
