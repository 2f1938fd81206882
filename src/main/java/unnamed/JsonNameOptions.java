/*
 * Prepares names for JsonReader.selectName, which returns a name's index in this order, or -1 when
 * no name matches.
 */
package unnamed;

import com.squareup.moshi.JsonReader;

/** Helpers that generated JSON adapters and data classes call. */
public final class JsonNameOptions {
    private JsonNameOptions() {
    }

    /** Options for selectName over these JSON names. */
    public static JsonReader.Options of(String... names) {
        return JsonReader.Options.of(names);
    }
}
