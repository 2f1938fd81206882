/*
 * EAGERLY is read once at class load, while whileSubscribed builds a new policy per call;
 * Long.MAX_VALUE as the replay expiration means the cached value never expires.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * kotlinx.coroutines SharingStarted policies: Eagerly, and WhileSubscribed(5000), which stops
 * sharing 5 s after the last subscriber leaves.
 */
public final class SharingPolicies {
    public static final SharingStarted EAGERLY = SharingStarted.Companion.getEagerly();

    private SharingPolicies() {
    }

    public static SharingStarted whileSubscribed() {
        return SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}
