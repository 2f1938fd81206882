/*
 * Forwards to Kotlin's map helpers.
 */
package unnamed.automation;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The map helpers MqttAlertPublisher calls under the name MathUtils (Kotlin's MapsKt). */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value for key; a missing key throws NoSuchElementException. */
    public static Object requireValue(Object key, Map map) {
        // A key present with a null value returns null; only an absent key throws.
        return MapsKt.getValue(map, key);
    }

    /** HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        // For example, 12 gives 17 (12/0.75 + 1), and values under 3 give one more than
        // themselves.
        return MapsKt.mapCapacity(expectedSize);
    }
}
