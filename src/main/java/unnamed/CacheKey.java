package unnamed;

import java.util.Map;

public final class CacheKey {

    public final String key;

    public final Map extras;

    public CacheKey(String str, Map map) {
        this.key = str;
        // extras is stored as returned by um5.N, not as the caller's map.
        this.extras = um5.N(map);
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
        // Dereferences key, so key must not be null. Keys equal by equals give the same hash.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }
}
