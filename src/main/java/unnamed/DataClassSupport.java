/*
 * Builds data class toString text and hashCode values one piece at a time; each method returns its
 * accumulator so that calls can be chained.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts in order. */
    public static StringBuilder appendFields(StringBuilder builder, Object... parts) {
        // Delegates to appendAll, so the two behave the same.
        return appendAll(builder, parts);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashStep(Object value, int result, int multiplier) {
        // Trace: result 31, a value hashing to 5 and multiplier 31 give (31 + 5) * 31 = 1116;
        // overflow wraps as int arithmetic does.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
