/*
 * Holds the fill-type constant as a plain int; both names carry the same value, 0.
 */
package unnamed;

/** Vector path defaults as the rule editor screen names them. */
public final class VectorDefaults {
    /** PathFillType.NonZero. */
    public static final int DEFAULT_FILL_TYPE = 0;
    public static final int defaultFillType = DEFAULT_FILL_TYPE;

    private VectorDefaults() {
    }
}
