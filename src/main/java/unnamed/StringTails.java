/*
 * Appends the four parts to the caller's builder, which keeps them, and returns its whole text; a
 * null part appears as null.
 */
package unnamed;

/** Ends a toString text: appends four parts and returns the whole text. */
public final class StringTails {
    private StringTails() {
    }

    public static String finish(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
