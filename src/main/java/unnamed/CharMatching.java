package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's Char.equals(other, ignoreCase) under the name RtspMediaUtils calls. */
public final class CharMatching {
    private CharMatching() {
    }

    public static boolean charEquals(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
