/*
 * Both factories hand the names unchanged to JsonReader.Options.of, so the index that selectName
 * returns follows the order in which the names were passed.
 */
package unnamed.json;

import com.squareup.moshi.JsonReader;

/** Helpers that generated JSON adapters and data classes call. */
public final class StateHolder {
    private StateHolder() {
    }

    /** Options for selectName over these JSON names. */
    public static JsonReader.Options of(String... names) {
        // selectName returns 0 for names[0], 1 for names[1], and so on.
        return JsonReader.Options.of(names);
    }

    /** Options for selectName over these JSON names. */
    public static JsonReader.Options ofStrings(String... names) {
        return JsonReader.Options.of(names);
    }
}
