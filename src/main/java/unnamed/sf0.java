/*
 * Holds the camera screen's three status colours as long values, each computed once when the class
 * loads.
 */
package unnamed;

/** The status colours of the camera screen: i live (red), k warning (amber), h severe (orange). */
public final class sf0 {
    public static final long h = ik2.d(4294940672L);
    public static final long i = ik2.d(4294198070L);
    public static final long k = ik2.d(4294951175L);

    private sf0() {
    }
}
