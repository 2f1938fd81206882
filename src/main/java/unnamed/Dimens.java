/*
 * Holds shared dimension constants as static finals: eight DimensionStyle values built through
 * DimensionStyles.of from float sizes, plus one zero DimensionValue assigned by the static
 * initializer.
 */
package unnamed;

public abstract class Dimens {
    public static final DimensionStyle Dp48 = DimensionStyles.of(48.0f);
    public static final DimensionStyle Dp28 = DimensionStyles.of(28.0f);
    public static final DimensionStyle Dp32 = DimensionStyles.of(32.0f);
    public static final DimensionStyle Dp4 = DimensionStyles.of(4.0f);
    public static final DimensionStyle Dp16 = DimensionStyles.of(16.0f);
    public static final DimensionStyle Dp20 = DimensionStyles.of(20.0f);
    public static final DimensionStyle Dp12 = DimensionStyles.of(12.0f);
    public static final DimensionStyle Dp8 = DimensionStyles.of(8.0f);
    /**
     * Assigned only in the static block below, so it is set once when the class initializes;
     * unlike the other constants it is a DimensionValue, not a DimensionStyle.
     */
    public static final DimensionValue Dp0;

    static {
        // Only the zero value is kept; the other instances are created and discarded.
        new DimensionValue(48.0f);
        new DimensionValue(28.0f);
        new DimensionValue(32.0f);
        new DimensionValue(4.0f);
        new DimensionValue(16.0f);
        new DimensionValue(20.0f);
        new DimensionValue(12.0f);
        Dp0 = new DimensionValue(0.0f);
        new DimensionValue(8.0f);
    }
}
