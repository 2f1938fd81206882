/*
 * Gives two names, STANDARD and UTF8, for one and the same UTF-8 Charset; the class has no
 * instances.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets the code names: the standard one for text bytes is UTF-8.
 */
public final class Encodings {
    public static final Charset STANDARD = StandardCharsets.UTF_8;
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
