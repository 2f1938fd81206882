/*
 * mapOf and plus build LinkedHashMaps, so iteration follows insertion order; mapOf presizes its
 * map with capacityFor.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers (kotlin.collections.MapsKt) under this tree's name. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the pairs' first to second, in the given order; later keys win. */
    public static Map mapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.length));
        for (Pair2 pair : pairs) {
            // A repeated key takes the later value but keeps the position of its first appearance.
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A new map with base's entries, then extra's (which win). */
    public static Map plus(Map base, Map extra) {
        LinkedHashMap map = new LinkedHashMap(base);
        // Keys already in base keep base's position and take extra's value.
        map.putAll(extra);
        return map;
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // For example, 10 gives 10 / 0.75 + 1 = 14.33, truncated to 14; from 2^30 up the result is
        // Integer.MAX_VALUE.
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
