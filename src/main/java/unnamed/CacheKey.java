/*
 * Cache key pairing a string with an extras map. Equality and hashing cover both parts, so equal
 * strings with different extras give different keys.
 */
package unnamed;

import coil3.util.Collections_jvmCommonKt;
import java.util.Map;

public final class CacheKey {

    public final String key;

    public final Map extras;

    public CacheKey(String str, Map map) {
        this.key = str;
        // extras is stored as an immutable copy (coil's toImmutableMap), not as the caller's map.
        this.extras = Collections_jvmCommonKt.toImmutableMap(map);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        return l83.m(this.key, ((CacheKey) obj).key) && l83.m(this.extras, ((CacheKey) obj).extras);
    }

    public final int hashCode() {
        // Computes key hash * 31 + extras hash over the same two fields that equals compares.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }
}
