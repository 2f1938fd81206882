/*
 * A plain pass-through: results match MapUtils.capacityFor exactly, including negative input
 * returned as is.
 */
package unnamed;

/** MapUtils.capacityFor(expectedSize) under the name the automation catalogs call. */
public final class MapHelpers {
    private MapHelpers() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapUtils.capacityFor(expectedSize);
    }
}
