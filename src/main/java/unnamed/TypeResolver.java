/*
 * Forwards to Moshi's internal Util, so generated adapters build their errors and find defaults
 * constructors through one class.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/** Helpers that generated JSON adapters and data classes call. */
public final class TypeResolver {
    private TypeResolver() {
    }

    /** Class of the marker parameter that ends each defaults constructor. */
    public static final Class<?> constructorMarker = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    /** A required property was absent from the object. */
    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        // Returns the exception instead of throwing it, so the adapter writes throw
        // missingProperty(...) and the compiler sees that path end there.
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }

    /** A required property was read as JSON null. */
    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        // This one is also returned for the caller to throw; the reader is passed so the message
        // can say where in the JSON reading failed.
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }
}
