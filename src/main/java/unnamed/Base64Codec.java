/*
 * Chooses the java.util.Base64 encoder or decoder from the alphabet's ending and turns decode
 * failures into null.
 */
package unnamed;

import java.util.Base64;

/**
 * Base64 with the alphabet the caller names: the standard one ending in "+/" (padded output) or
 * the URL-safe one ending in "-_".
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    /**
     * Only the last two characters count, so any other alphabet string, including one ending in
     * "+/", selects the standard codec.
     */
    private static boolean urlSafe(String alphabet) {
        return alphabet.endsWith("-_");
    }

    public static String encode(String alphabet, byte[] bytes) {
        return (urlSafe(alphabet) ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(bytes);
    }

    /** The decoded bytes, or null when the text is not Base64 in that alphabet. Padding is optional. */
    public static byte[] decode(String text, String alphabet) {
        try {
            // trim strips surrounding whitespace only; a line break inside the text still fails
            // the decode and yields null.
            return (urlSafe(alphabet) ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
