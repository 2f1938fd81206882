/*
 * Forwards all four arguments unchanged to RowLayouts.rowPolicy, so both names build the same
 * RowPolicy.
 */
package unnamed;

/** Row's measure policy as the rule editor screen calls it. */
public final class Rows {
    private Rows() {
    }

    public static RowPolicy measurePolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return RowLayouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
