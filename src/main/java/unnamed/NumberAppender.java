/*
 * The single varargs helper appends each part through StringBuilder.append(Object), with no
 * separator, and returns the same builder so calls can chain.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class NumberAppender {
    private NumberAppender() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendLong(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
