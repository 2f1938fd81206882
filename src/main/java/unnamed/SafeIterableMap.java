/*
 * Iterable collection linked from a head to a tail node. Every iterator it creates is registered
 * in a weak map. equals, hashCode and toString all walk the entries through iterator(), so each of
 * them also registers an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeIterableMap implements Iterable {
    /**
     * Weak keys let an iterator be collected once callers drop it, while the map still tracks
     * every live one.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public oo5 head;
    public oo5 tail;
    public int size;

    public SafeIterableMap() {
        this.size = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap that = (SafeIterableMap) other;
        // Sizes are compared first, so maps of different sizes fail without any iteration.
        if (this.size != that.size) {
            return false;
        }
        Iterator thisIterator = this.iterator();
        Iterator thatIterator = that.iterator();

        // Entries are compared pairwise in iteration order, so the same entries in a different
        // order count as unequal.
        while (thisIterator.hasNext() && thatIterator.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) thisIterator.next();
            Object thatEntry = thatIterator.next();
            if (thisEntry == null ? thatEntry != null : !thisEntry.equals(thatEntry)) {
                return false;
            }
        }

        return !thisIterator.hasNext() && !thatIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();

        int h;
        // Sums the entries' hashes, so the result does not depend on entry order. An empty map
        // hashes to 0.
        for (h = 0; iterator.hasNext(); h += iterator.next().hashCode()) {
        }

        return h;
    }

    @Override
    public final Iterator iterator() {
        no5 iterator = new no5();
        // A new iterator gets i set to tail and n set to head.
        iterator.i = this.tail;
        iterator.n = this.head;
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Iterator iterator = iterator(); iterator.hasNext(); ) {
            Object entry = iterator.next();
            builder.append(entry.toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }
}
