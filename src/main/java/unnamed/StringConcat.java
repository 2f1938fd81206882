/*
 * Concatenates the parts in order; a null part appends the text null, and no parts give an empty
 * string.
 */
package unnamed;

/**
 * Joins the string forms of the parts, in order.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
