/*
 * Creates one shared oq3 at class load for the camera screen to reuse.
 */
package unnamed;

/** The visibility threshold of size animations (IntSize(1, 1)) as the camera screen reads it. */
public final class fe5 {
    public static final oq3 a = new oq3(new a32(4294967297L));

    private fe5() {
    }
}
