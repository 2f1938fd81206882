/*
 * Builds a new policy on each call; Long.MAX_VALUE as the replay expiration keeps the replay cache
 * after sharing stops.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx.coroutines SharingStarted.WhileSubscribed(5000): stops 5 s after the last subscriber. */
public final class SharingDefaults {
    private SharingDefaults() {
    }

    public static SharingStarted started() {
        return SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}
