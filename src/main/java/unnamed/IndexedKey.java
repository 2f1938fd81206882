/*
 * Pairs a key with an index as a value object. Two instances are equal when their keys are equal
 * and their indexes match, and the hash adds 31 times the index to the key's hash, consistent with
 * equals.
 */
package unnamed;

public final class IndexedKey extends MainThread {
    public final MainThread $key;
    public final int $index;

    public IndexedKey(MainThread s, int i) {
        this.$key = s;
        this.$index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedKey) {
            IndexedKey indexedKey = (IndexedKey) obj;
            if (indexedKey.$key.equals(this.$key) && indexedKey.$index == this.$index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.$key.hashCode() + (this.$index * 31);
    }
}
