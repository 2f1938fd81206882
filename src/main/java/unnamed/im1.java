/*
 * Builds Moshi's JsonReader.Options from the names. selectName then returns the matched name's
 * index in this order, or -1 when none matches.
 */
package unnamed;

import com.squareup.moshi.JsonReader;

/** Helpers that generated JSON adapters and data classes call. */
public final class im1 {
    private im1() {
    }

    /** Options for selectName over these JSON names. */
    public static JsonReader.Options B(String... names) {
        return JsonReader.Options.of(names);
    }
}
