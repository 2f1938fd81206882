/*
 * Appends each part in order with StringBuilder.append, so a null part becomes "null" and an empty
 * array yields an empty builder.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
