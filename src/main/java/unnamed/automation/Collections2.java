/*
 * Builds an insertion-ordered map from the pairs, using each pair's value as the key and its flag
 * as the value.
 */
package unnamed.automation;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FlaggedOutcome;

/** Kotlin's mapOf(vararg pairs) for the header pairs WebPushSender builds; order is kept. */
public final class Collections2 {
    private Collections2() {
    }

    public static Map mapOf(FlaggedOutcome... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (FlaggedOutcome pair : pairs) {
            // A repeated key keeps its first position but takes the later flag, as
            // LinkedHashMap.put does.
            map.put(pair.value, pair.flag);
        }
        return map;
    }
}
