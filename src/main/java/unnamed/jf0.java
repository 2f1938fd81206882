/*
 * Returns a Collection's real size, else the given default; e.g. a three-item List gives 3
 * whatever the default.
 */
package unnamed;

import java.util.Collection;

/** Kotlin collection helpers as the camera screen calls them: o0 is collectionSizeOrDefault. */
public final class jf0 {
    private jf0() {
    }

    public static int o0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
