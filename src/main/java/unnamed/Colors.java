/*
 * Holds black as a Compose colour word, with its ARGB in the high 32 bits.
 */
package unnamed;

/** Colours as Compose colour bits, as the rule editor screen names them. */
public final class Colors {
    /** Color.Black (0xFF000000 in sRGB). */
    public static final long BLACK = 0xFF000000L << 32;
    public static final long black = BLACK;

    private Colors() {
    }
}
