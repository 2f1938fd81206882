/*
 * Delegates to Kotlin's MapsKt.mapCapacity unchanged; MapUtils.capacityFor computes the same sizes
 * in Java.
 */
package unnamed;

import kotlin.collections.MapsKt;

/** The initial capacity of a hash map meant to hold a given number of entries (Kotlin's mapCapacity). */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
