/*
 * Forwards search calls to Kotlin; the caller's mask argument is never passed on.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text searches under the names RtspMediaUtils calls; the trailing int is the
 * caller's default-argument mask.
 */
public final class StringSearch {
    private StringSearch() {
    }

    /**
     * mask is never read; Kotlin's indexOf gets startIndex and ignoreCase as given, and gives -1
     * when value is absent.
     */
    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }

    /** indexOf(char, startIndex); ignoreCase is false. */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    /** The text before the first delimiter, or all of it when there is none. */
    public static String substringBefore(String text, char delimiter) {
        // Passing text as the missing-delimiter value is what returns the whole text when the
        // delimiter is absent; example: video/mp4 with / gives video.
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
