/*
 * Gathers small static helpers that Moshi JSON adapters, data-class toString code and Compose UI
 * code call instead of repeating the same steps. Most forward their arguments unchanged to
 * AdapterHelpers, DataClassSupport, BuilderUtils or FlowBuilder. The Compose helpers keep each
 * replace group they open balanced. Many methods are aliases that differ only in name, so callers
 * can switch between them without any change in output.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class BackCallbackSupport {
    private BackCallbackSupport() {
    }

    /** A vector path begun at (x, y) (PathBuilder().moveTo), as the server status row's icon builds it. */
    public static PathBuilder startPath(float x, float y) {
        // Each call makes a new PathBuilder, so paths never share points; the caller adds further
        // segments starting from (x, y).
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        return path;
    }

    /** A string resource read inside its own replace group, as the server status row reads its label. */
    public static String keyedString(Composer composer, int groupKey, int resId, Composer sameComposer, boolean unused) {
        // The group must be started before the read and ended after it; returning with it still
        // open would unbalance the composer's groups for everything composed afterwards.
        composer.startReplaceGroup(groupKey);
        String text = FlowBuilder.stringRes(resId, composer);
        composer.endReplaceGroup();
        return text;
    }

    /** Builds text in a builder of the given capacity. */
    public static String adapterToString(int capacity, String text) {
        // This and the eight other two-argument text builders pass identical arguments to
        // AdapterHelpers.buildString, so for the same capacity and text they all return the same
        // result.
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendIntPair(StringBuilder builder, Object... parts) {
        // The varargs arrive as one array that DataClassSupport.appendAll receives in caller
        // order; passing an Object array alone spreads its elements rather than appending the
        // array itself.
        return DataClassSupport.appendAll(builder, parts);
    }

    /** Builds text in a builder of the given capacity. */
    public static String buildString(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String buildToString(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String describe(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String describeAdapter(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String formatAdapterName(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String formatDescriptor(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String generatedToString(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Builds text in a builder of the given capacity. */
    public static String makeAdapterName(int capacity, String text) {
        return AdapterHelpers.buildString(capacity, text);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        // Whatever the name says about booleans or ints, every write-then-name helper forwards to
        // AdapterHelpers.writeIntThenName. The adapter the caller passes decides how the value is
        // encoded, so any of these helpers serves for any property type.
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanFieldThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanProperty(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeInt(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeIntAndEnd(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        // The ending helpers all forward to AdapterHelpers.writeIntAndEnd: writeIntAndEnd,
        // writeIntAndEndObject, the three-argument writeIntField and writeIntValue. One of them
        // must be the last write of an object, and nothing can be written to that object after it.
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeIntAndEndObject(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntAndName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeIntField(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        // Arity picks the behaviour: this three-argument writeIntField closes the object, while
        // the four-argument one below keeps it open and writes nextName. Choosing the wrong one
        // ends an object early or leaves it open.
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntFieldThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntProperty(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntThenName(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        AdapterHelpers.writeIntThenName(value, adapter, writer, nextName);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeIntValue(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        AdapterHelpers.writeIntAndEnd(value, adapter, writer);
    }

    /**
     * A composable `when` that matched no branch: the group under key is opened and closed, and
     * the caller throws the NoWhenBranchMatchedException returned.
     */
    public static RuntimeException invalidGroup(Composer composer, int key, boolean node) {
        // The group is opened and ended before the exception is made, so the composer's groups are
        // balanced by the time the caller throws.
        composer.startReplaceGroup(key);
        composer.end(node);
        // A new exception is built on each call and nothing here throws it; a caller that ignores
        // the return value carries on past the unmatched branch.
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** Starts a toString text: prefix, first value, separator, second value, next label. */
    public static StringBuilder buildPrefix(String prefix, float first, String separator, float second, String next) {
        // The values reach BuilderUtils.prefixed in the order given, so swapping first and second
        // changes the text.
        return BuilderUtils.prefixed(prefix, first, separator, second, next);
    }

    /** A spacer of the given height under modifier, then the string resource. */
    public static String spacedStringResource(Object modifier, float height, qo2 spacerComposer, int resId, qo2 composer) {
        // The spacer comes first and the string is read after it; modifier must be of the type the
        // cast names, or a ClassCastException is thrown before either step happens.
        qx3.a(spacerComposer, e46.c((t34) modifier, height));
        return nw3.q(resId, composer);
    }

    /** A composable `when` that matched no branch (see invalidGroup). */
    public static RuntimeException unexpectedBranch(qo2 composer, int key, boolean node) {
        // This follows the same shape as invalidGroup on a different composer type: the exception
        // is returned, never thrown here.
        composer.b0(key);
        composer.p(node);
        return new kotlin.NoWhenBranchMatchedException();
    }
}
