/*
 * Holds a key and a value in final fields; either one may be null.
 */
package unnamed;

/** One key and its value (Kotlin's `key to value`), for MathUtils.mapOf. */
public final class KeyedValue {
    public final Object key;
    public final Object value;

    public KeyedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
