/*
 * Builds text and hash steps for generated data classes inline rather than delegating. It appends
 * parts to a StringBuilder, closes text with a suffix, and folds one property's hash into a
 * running result.
 */
package unnamed.json;


/** Helpers that generated JSON adapters and data classes call. */
public final class HelperUtils {
    private HelperUtils() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendIntPair(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // Each part goes through append(Object), so a null part adds "null"; the same builder
            // comes back for chaining.
            builder.append(part);
        }
        return builder;
    }

    /** Appends value and suffix and returns the text. */
    public static String appendLongString(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int combineList(Object value, int result, int multiplier) {
        // E.g. result 0, a value hashing to 5 and multiplier 31 give (0 + 5) * 31 = 155. A null
        // value adds 0, and int overflow wraps around without error.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int combineString(Object value, int result, int multiplier) {
        // The same arithmetic as combineList, so equal inputs give equal results.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder startBuilder(Object... parts) {
        // startBuilder and startBuilderFive run the same loop over a new builder, so neither
        // shares text with another call.
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder startBuilderFive(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
