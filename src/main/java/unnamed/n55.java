/*
 * L returns a list view over the given array, and i0 always throws.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Kotlin collection helpers as the camera screen calls them: L is listOf, i0 throwIndexOverflow. */
public final class n55 {
    private n55() {
    }

    public static List L(Object[] elements) {
        // Arrays.asList is a fixed-size view backed by the array. set writes through to the array,
        // while add and remove throw UnsupportedOperationException.
        return Arrays.asList(elements);
    }

    public static void i0() {
        // This always throws, with the fixed message shown.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
