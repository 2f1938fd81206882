/*
 * Makes StringBuilders prefilled from any number of parts, and finishes them with an int and one
 * closing character.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // append(Object) writes String.valueOf(part), so a null part becomes the text null.
            builder.append(part);
        }
        return builder;
    }

    /** Starts a builder with the parts in order. */
    public static StringBuilder startWith(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends value and the closing character and returns the text. */
    public static String appendAndClose(StringBuilder builder, int value, char suffix) {
        // Example: a builder holding Size( with 640 and ')' gives Size(640), and the builder keeps
        // that text too.
        return builder.append(value).append(suffix).toString();
    }
}
