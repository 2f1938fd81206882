/*
 * Each call creates a new ni0 with kind byte 4 and calls s(x, y) on it.
 */
package unnamed;

/** The automation catalog's path start: g(x, y) is a new path builder moved to x, y. */
public final class ac1 {
    private ac1() {
    }

    public static ni0 g(float x, float y) {
        ni0 path = new ni0((byte) 4);
        path.s(x, y);
        return path;
    }
}
