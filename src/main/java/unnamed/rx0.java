package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets.UTF_8 under this tree's name. */
public final class rx0 {
    private rx0() {
    }

    public static final Charset a = StandardCharsets.UTF_8;
}
