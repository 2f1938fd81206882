/*
 * Gives generated JSON adapters and data classes several names for three shared steps: finishing
 * text, combining hashes and writing properties. Every method forwards its arguments in order to
 * AdapterHelpers, DataClassSupport or appendAndFinish and adds no logic, so methods that share a
 * comment behave the same. Before a write method runs, the writer must already be inside an object
 * with the current property's name written, since JsonWriter rejects a value without one.
 */
package unnamed.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import unnamed.AdapterHelpers;
import unnamed.DataClassSupport;

/** Helpers that generated JSON adapters and data classes call. */
public final class CameraUtils {
    private CameraUtils() {
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        // append(Object) goes through String.valueOf, so a null value adds "null". E.g. a builder
        // holding "Point(x=" with 1 and ")" returns "Point(x=1)", and the builder keeps that text
        // too.
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String appendListAndString(StringBuilder builder, Object value, String suffix) {
        // Calls appendAndFinish, so both return the same text; an ArrayList value appends as its
        // toString, such as [a, b].
        return appendAndFinish(builder, value, suffix);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashAccumulate(Object value, int result, int multiplier) {
        // Passes value, result and multiplier to DataClassSupport.hashStep in that order.
        // hashCombine makes the same call, so both give equal results for equal input.
        return DataClassSupport.hashStep(value, result, multiplier);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashCombine(Object value, int result, int multiplier) {
        return DataClassSupport.hashStep(value, result, multiplier);
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder newStringBuilder(Object... parts) {
        // Each call starts a new empty StringBuilder, so callers never share one; appendAll
        // receives the parts array as given.
        return DataClassSupport.appendAll(new StringBuilder(), parts);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeBooleanAndEnd(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        // writeBooleanAndEnd, writeBooleanAndEndObject, writeBooleanField, writeBooleanThenEnd and
        // writeLastBoolean all make this one writeIntAndEnd call. So the adapter passed in, not
        // the method name, decides how value is encoded.
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeBooleanAndEndObject(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeBooleanField(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeBooleanThenEnd(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeDoubleAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        // writeDoubleAndName and the other five name-writing methods all make this
        // writeIntThenName call with nextName last. Afterwards the writer expects the value for
        // nextName, so a value write must come next.
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeDoubleField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeDoubleThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeLastBoolean(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeLongThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        // An IOException from the adapter or writer passes straight out. Nothing is caught or
        // undone, so the JSON written so far stays written.
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }
}
