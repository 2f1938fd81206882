/*
 * Lets a JSON adapter write one property's value and open the next property's name in a single
 * call; the writer must be inside an object, as JsonWriter.name requires.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class DensityHelper {
    private DensityHelper() {
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        // A null value goes to the adapter as it is, so the adapter decides how null is written.
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
