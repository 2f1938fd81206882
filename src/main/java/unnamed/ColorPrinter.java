/*
 * Helpers for generated code: string builders that append and then finish, Moshi writes followed
 * by the next property name, and hashes of packed 64-bit values. Several pairs do the same work
 * under different names, so callers may use either one of a pair.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class ColorPrinter {
    private ColorPrinter() {
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // Appends through StringBuilder.append(Object), so a null value appears as "null".
        return builder.append(value).append(suffix).toString();
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder builderOf(Object... parts) {
        // Parts are appended in array order through append(Object); null parts become "null".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        // Same steps as writeBooleanThenName below; since a name follows the value, the writer
        // must be inside an object.
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Appends value and suffix and returns the text. */
    public static String finish(StringBuilder builder, boolean value, String suffix) {
        // The boolean is appended as "true" or "false", followed by suffix.
        return builder.append(value).append(suffix).toString();
    }

    /** Long.hashCode: the hash of a packed value (Offset, Color). */
    public static int u(long value) {
        // Folds the high 32 bits into the low ones, so 0x0000000100000002 hashes to 1 ^ 2 = 3.
        return Long.hashCode(value);
    }

    /** The hash of a packed value (a Color's ULong): Long.hashCode. */
    public static int unpackInt(long value) {
        // Gives the same result as u for the same input.
        return Long.hashCode(value);
    }
}
