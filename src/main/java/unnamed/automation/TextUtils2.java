package unnamed.automation;

import kotlin.text.StringsKt;

/** Kotlin's String.dropLast(n), as WebPushSender calls it. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static String dropLast(int count, String text) {
        return StringsKt.dropLast(text, count);
    }
}
