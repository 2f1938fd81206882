/*
 * Map builders over Kotlin's MapsKt. w0 always gives a fresh LinkedHashMap presized by t0, and v0
 * uses w0 unless it is given no pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** Kotlin's mapCapacity, mapOf(pairs) and linkedMapOf(pairs). */
public final class bu3 {
    private bu3() {
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int t0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** linkedMapOf(pairs...): the pairs in order, a later key replacing an earlier one. */
    public static LinkedHashMap w0(mn4... pairs) {
        LinkedHashMap map = new LinkedHashMap<>(t0(pairs.length));
        for (mn4 pair : pairs) {
            // A repeated key keeps its first position but takes the later value, so
            // (a,1),(b,2),(a,3) gives {a=3, b=2}.
            map.put(pair.i, pair.n);
        }
        return map;
    }

    /** mapOf(pairs...): the pairs in order, a later key replacing an earlier one; no pairs give the empty map. */
    public static Map v0(mn4... pairs) {
        return pairs.length > 0 ? w0(pairs) : MapsKt.emptyMap();
    }
}
