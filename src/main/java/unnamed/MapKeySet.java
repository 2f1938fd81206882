/*
 * Set view whose operations all go to a backing ArrayMap3 holding the keys. Size, membership, add,
 * single remove, clear and iteration read or change that map directly. Bulk add, remove and retain
 * first null-check the collection and call checkMutable on the map, then defer to the inherited
 * implementations.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends AbstractSetView implements Serializable {
    /**
     * Shared instance over ArrayMap3.EMPTY.
     */
    public static final MapKeySet EMPTY = new MapKeySet(ArrayMap3.EMPTY);
    public final ArrayMap3 map;

    @Override
    public int getSize() {
        return this.map.length;
    }

    @Override
    public boolean add(final Object o) {
        // Reports a change only when addKey returns a non-negative value.
        return this.map.addKey(o) >= 0;
    }

    @Override
    public boolean addAll(final Collection collection) {
        // getClass() throws NullPointerException for a null collection before the map is checked.
        collection.getClass();
        this.map.checkMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(final Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    public MapKeySet() {
        super(0);
        final ArrayMap3 map = new ArrayMap3();
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        final ArrayMap3 map = this.map;
        map.getClass();
        return new MapIterator(map, (byte) 1);
    }

    @Override
    public boolean remove(final Object o) {
        final ArrayMap3 map = this.map;
        map.checkMutable();
        // A negative index means the key is absent, so nothing changes and false is returned;
        // otherwise the entry at that index is removed.
        final int index = map.indexOfKey(o);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public boolean removeAll(final Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(final Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    public MapKeySet(final ArrayMap3 map) {
        super(0);
        map.getClass();
        this.map = map;
    }

    /**
     * Builds its own backing ArrayMap3 from n, so this set does not share a map with any other
     * set.
     */
    public MapKeySet(final int n) {
        super(0);
        final ArrayMap3 map = new ArrayMap3(n);
        this.map = map;
    }
}
