/*
 * Read-only key and value pair exposed as a Map.Entry, with public before and after links that
 * nothing here assigns. Equality and hashing use both the key and the value, with the hash being
 * the key hash XOR the value hash. setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class HashEntry implements Map.Entry {
    public HashEntry before;
    public HashEntry after;
    public final Object key;
    public final Object value;

    public HashEntry(Object entryKey, Object obj) {
        this.key = entryKey;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashEntry)) {
            return false;
        }
        HashEntry hashEntry = (HashEntry) obj;
        // Only another HashEntry can be equal, so an equal entry of some other Map.Entry class
        // still compares false. A null key or value makes this call throw NullPointerException.
        return this.key.equals(hashEntry.key) && this.value.equals(hashEntry.value);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // A null key or value makes hashCode throw NullPointerException as well.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
