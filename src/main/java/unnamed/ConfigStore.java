/*
 * Pairs a StreamController cache with an empty, insertion-ordered LinkedHashMap of entries. The
 * no-argument constructor seeds the controller with StreamDefaults.INITIAL, and the other seeds it
 * with the given ArrayMap3.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ConfigStore {
    public final StreamController cache;
    public final LinkedHashMap entries;

    public ConfigStore() {
        this.cache = new StreamController(StreamDefaults.INITIAL);
        this.entries = new LinkedHashMap();
    }

    public ConfigStore(ArrayMap3 arrayMap3) {
        this.cache = new StreamController(arrayMap3);
        this.entries = new LinkedHashMap();
    }
}
