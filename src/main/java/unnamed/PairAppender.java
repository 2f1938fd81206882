/*
 * Appends each part through StringBuilder.append(Object) in argument order and returns the same
 * builder; a null part appends the text null.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class PairAppender {
    private PairAppender() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendPairs(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
