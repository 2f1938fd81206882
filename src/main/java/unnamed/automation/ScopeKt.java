/*
 * Forwards to Map.get, so an absent key and a key mapped to null both give null.
 */
package unnamed.automation;

import java.util.Map;

/** The map lookup RuleDraft calls under the name ScopeKt. */
public final class ScopeKt {
    private ScopeKt() {
    }

    /** The value stored under key, or null when there is none. */
    public static Object lookup(Object key, Map map) {
        return map.get(key);
    }
}
