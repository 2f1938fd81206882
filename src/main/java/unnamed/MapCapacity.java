/*
 * Returns MapUtils.capacityFor unchanged, so it gives the same sizes as MapHelpers.mapCapacity.
 */
package unnamed;

/** MapUtils.capacityFor(expectedSize) under the name the automation catalogs call. */
public final class MapCapacity {
    private MapCapacity() {
    }

    public static int forSize(int expectedSize) {
        return MapUtils.capacityFor(expectedSize);
    }
}
