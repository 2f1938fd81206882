/*
 * Thin static entry points over Kotlin's RangesKt, MathKt and MapsKt. Only mapOf holds logic of
 * its own: it fills a presized LinkedHashMap from KeyedValue pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn, roundToInt, mapCapacity and Map.getValue. */
public final class MathUtils {
    private MathUtils() {
    }

    public static float clamp(float value, float min, float max) {
        // clamp and clampFloat do the same thing; coerceIn throws IllegalArgumentException when
        // min exceeds max.
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** roundToInt: throws IllegalArgumentException for NaN. */
    public static int roundToInt(float value) {
        // Halves round up: 2.5f gives 3 and -2.5f gives -2, while values past the Int range give
        // Int.MAX_VALUE or Int.MIN_VALUE.
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Map.getValue(key): throws NoSuchElementException when the key is missing. */
    public static Object requireValue(Object key, Map map) {
        // A key that is present with a null value yields null rather than throwing.
        return MapsKt.getValue(map, key);
    }

    /** mapOf(pairs): a map keeping the pairs' order, a later pair replacing an earlier key. */
    public static Map mapOf(KeyedValue... pairs) {
        Map map = new LinkedHashMap(mapCapacity(pairs.length));
        for (KeyedValue pair : pairs) {
            // A repeated key keeps its first position but takes the later value.
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
