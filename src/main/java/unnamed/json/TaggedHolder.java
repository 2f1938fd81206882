/*
 * A single factory wraps JsonReader.Options.of, so selectName indices follow the order of the
 * names given.
 */
package unnamed.json;

import com.squareup.moshi.JsonReader;

/** Helpers that generated JSON adapters and data classes call. */
public final class TaggedHolder {
    private TaggedHolder() {
    }

    /** Options for selectName over these JSON names. */
    public static JsonReader.Options fromStrings(String... names) {
        return JsonReader.Options.of(names);
    }
}
