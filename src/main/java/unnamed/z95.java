/*
 * Holds the fill-type constant a, fixed at 0, for icon-building code to pass along.
 */
package unnamed;

/** Vector path fill types as the screens' icon code reads them: a is non-zero (the default). */
public final class z95 {
    public static final int a = 0;

    private z95() {
    }
}
