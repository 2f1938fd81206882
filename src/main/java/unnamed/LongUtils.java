/*
 * Both helpers hand the color to other classes: hash to ColorPrinter.unpackInt, appendColor to
 * ColorFormatter.format. appendColor then adds the next label straight after the color, with no
 * separator.
 */
package unnamed;

/** Hash and text of packed colors (a Color's ULong) for the data classes that hold them. */
public final class LongUtils {
    private LongUtils() {
    }

    /** The hash of a packed color: Long.hashCode. */
    public static int hash(long color) {
        return ColorPrinter.unpackInt(color);
    }

    /** Appends the color as Color prints it, then the label of the next field. */
    public static void appendColor(long color, String next, StringBuilder builder) {
        builder.append(ColorFormatter.format(color));
        builder.append(next);
    }
}
