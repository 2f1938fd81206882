/*
 * Collects small steps that JSON adapters and composables repeat: string building, writing a
 * property value followed by the next name, and reading string resources inside balanced composer
 * groups. Each method does its steps in a fixed order that the caller's surrounding calls rely on.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Helpers that generated JSON adapters and data classes call. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendIntPair(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // Each part goes through StringBuilder.append(Object), so a null part appears as
            // "null".
            builder.append(part);
        }
        return builder;
    }

    /** Builds text in a builder of the given capacity. */
    public static String describe(int capacity, String text) {
        // capacity only sizes the builder; the result always equals text.
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Builds text in a builder of the given capacity. */
    public static String describeAdapter(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeBooleanField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        // The name follows the value, so the caller's next call must write that property's value.
        writer.name(nextName);
    }

    /** Writes value through adapter, then the name of the next property. */
    public static <T> void writeIntField(T value, JsonAdapter<T> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Writes value through adapter as the last property and closes the object. */
    public static <T> void writeIntValue(T value, JsonAdapter<T> adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        // endObject closes an object the caller opened, so this must be its last property.
        writer.endObject();
    }

    /** Appends the int and the closing char, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Starts a toString text: prefix, first value, separator, second value, next label. */
    public static StringBuilder prefixed(String prefix, float first, String separator, float second, String next) {
        // prefixed("Size(w=", 1.5f, ", h=", 2.0f, ", d=") gives "Size(w=1.5, h=2.0, d=", ready for
        // more appends.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(next);
    }

    /** A spacer of the given height under modifier, then the string resource (the photo settings' labels). */
    public static String spacedString(Object modifier, float height, Composer spacerComposer, int resId, Composer composer) {
        // The spacer is emitted before the string is read, so it comes before the label that uses
        // the text.
        TimeCalc.spacer(spacerComposer, SizeModifiers.height((ModifierTarget) modifier, height));
        return FlowBuilder.stringResource(resId, composer);
    }

    /** The string resource, read inside a replace group of that key. */
    public static String groupString(Composer groupComposer, int key, int resId, Composer composer, boolean node) {
        groupComposer.startReplaceGroup(key);
        String text = FlowBuilder.stringResource(resId, composer);
        // end(node) closes the group opened above, keeping start and end paired around the read.
        groupComposer.end(node);
        return text;
    }

    /** A composable `when` that matched no branch: its group opened and closed, then the failure to throw. */
    public static RuntimeException endGroupAndFail(Composer composer, int key, boolean node) {
        composer.startReplaceGroup(key);
        composer.end(node);
        // The exception is returned, not thrown, so the caller throws it after the group has
        // closed.
        return new kotlin.NoWhenBranchMatchedException();
    }
}
