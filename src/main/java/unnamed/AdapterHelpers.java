/*
 * Writes one property value with a Moshi adapter and then either names the next property or closes
 * the object, so a caller chains these calls to emit an object property by property. The naming
 * helpers behave the same for any value type, and two of them simply forward to writeIntThenName.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class AdapterHelpers {
    private AdapterHelpers() {
    }

    /** Builds text in a builder of the given capacity. */
    public static String buildString(int capacity, String text) {
        // capacity only presizes the builder, so the result always equals text even when text is
        // longer, and a null text yields the four letters null.
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeIntAndEnd(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        // endObject follows the value, so the object must already be open and this must be its
        // last property.
        writer.endObject();
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        writeIntThenName(value, adapter, writer, nextName);
    }
}
