/*
 * Exposes the keys of an ObjectMap as a Java Set. Size, lookups and clearing delegate to the map,
 * and iteration walks its keys. Remove and the bulk operations call checkMutable on the map before
 * changing anything.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ObjectHashSet extends BaseSet implements Serializable {
    public final ObjectMap map;

    public ObjectHashSet() {
        super(0);
        this.map = new ObjectMap();
    }

    @Override
    public final int getSize() {
        return this.map.count;
    }

    @Override
    public final boolean add(final Object o) {
        // Reports a change whenever put returns a non-negative index.
        return this.map.put(o) >= 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        // The mutability check runs once before the base implementation handles the elements.
        this.map.checkMutable();
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map, (byte)1);
    }

    @Override
    public final boolean remove(final Object o) {
        final ObjectMap map = this.map;
        map.checkMutable();
        // A negative index means the element is absent, so the set is left unchanged and false is
        // returned.
        final int index = map.indexOf(o);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        this.map.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        this.map.checkMutable();
        return super.retainAll(elements);
    }

    /**
     * Stores the given map itself rather than a copy, so the set and the map share entries.
     */
    public ObjectHashSet(final ObjectMap map) {
        super(0);
        this.map = map;
    }

    /**
     * Shares ObjectMap.EMPTY instead of allocating a map of its own.
     */
    public static final ObjectHashSet EMPTY = new ObjectHashSet(ObjectMap.EMPTY);
}
