/*
 * Wraps a d61 key. Equality goes through the key, and the hash is the key's hash times 31.
 */
package unnamed;

public final class KeyWrapper implements g61 {
    public final d61 key;

    public KeyWrapper(d61 key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof KeyWrapper && this.key.equals(((KeyWrapper) o).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31;
    }
}
