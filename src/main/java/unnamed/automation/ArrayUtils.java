/*
 * Thin forwards to Kotlin's collection and array helpers.
 */
package unnamed.automation;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The list/array helpers the MQTT and push senders call under the name ArrayUtils (Kotlin's). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List listOfOne(Object element) {
        // Gives a read-only one-element list.
        return CollectionsKt.listOf(element);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        // Returns a new array holding first's bytes then second's; 3 bytes and 2 bytes give 5.
        return ArraysKt.plus(first, second);
    }
}
