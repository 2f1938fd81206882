/*
 * Holds one helper, b, which only throws NoSuchElementException and never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/** What max() of an empty collection throws, as the camera screen calls it. */
public final class ax1 {
    private ax1() {
    }

    public static void b() {
        throw new NoSuchElementException();
    }
}
