/*
 * Groups string-building and Moshi writing steps that callers use to end a text or to move from
 * one JSON property to the next. Methods with the same comment share the same body.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class StringJoiner {
    private StringJoiner() {
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        // The builder itself changes too: the appended value and suffix stay in it after the text
        // is returned.
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndFinish(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    /** Builds text in a builder of the given capacity. */
    public static String buildString(int capacity, String text) {
        // capacity only sizes the first buffer; longer text still fits because StringBuilder
        // grows, and a negative capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Joins the parts. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A null part is appended as the text null.
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the parts. */
    public static String concatThree(Object... parts) {
        // Accepts any number of parts, like concat.
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Builds text in a builder of the given capacity. */
    public static String describe(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Builds text in a builder of the given capacity. */
    public static String withCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        // The names say Int or Long, but all four are generic: the adapter decides how value is
        // written, and a null value goes to the adapter as it is.
        adapter.toJson(writer, value);
        // name only opens the next property, so the caller must write that property's value next,
        // inside the same JSON object.
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeValueAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
