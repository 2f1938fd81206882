/*
 * Holds the single constant a, equal to 0, and cannot be instantiated.
 */
package unnamed;

/** Vector path fill types as the automation catalog's icon code reads them: a is non-zero (the default). */
public final class cb7 {
    public static final int a = 0;

    private cb7() {
    }
}
