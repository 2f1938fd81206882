package unnamed.automation;

import java.util.Locale;

import kotlin.text.CharsKt;

/** Char helpers WebPushSender calls under the name TextChars (Kotlin's Char.uppercase, isWhitespace). */
public final class TextChars {
    private TextChars() {
    }

    public static String upperCase(char c, Locale locale) {
        return CharsKt.uppercase(c, locale);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
