/*
 * Static forwards to Moshi's internal Util, under short names for the JSON adapters.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/** Helpers that generated JSON adapters and data classes call. */
public final class y85 {
    private y85() {
    }

    /** Class of the marker parameter that ends each defaults constructor. */
    public static final Class<?> c = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    /** A required property was absent from the object. */
    public static JsonDataException e(String propertyName, String jsonName, JsonReader reader) {
        // Both methods return the exception instead of throwing it, so the caller writes the
        // throw. The message names the property and the reader's path.
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }

    /** A required property was read as JSON null. */
    public static JsonDataException j(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }
}
