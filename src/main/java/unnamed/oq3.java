/*
 * Holds one a32 size, set once through the package-private constructor.
 */
package unnamed;

/** An animation's visibility threshold as the camera screen types it (fe5.a: one pixel each way). */
public final class oq3 {
    public final a32 size;

    oq3(a32 size) {
        this.size = size;
    }
}
