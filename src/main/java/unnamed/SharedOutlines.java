/*
 * Holds the same helpers as SharedCalls under other names. sizedString builds text with a preset
 * capacity, and both write methods share one body: they serialize a value through its Moshi
 * adapter, then write the next property's name. The capacity only presizes the builder, so a
 * longer text still fits.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class SharedOutlines {
    private SharedOutlines() {
    }

    /** Builds text in a builder of the given capacity. */
    public static String sizedString(int capacity, String text) {
        // A negative capacity makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
