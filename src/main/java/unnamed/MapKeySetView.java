/*
 * Presents the keys of a BackingMap as a live Set: queries, iteration and removals read or change
 * the map directly, while add and addAll always throw UnsupportedOperationException. Keys are
 * reached by position through keyAt over indices 0 to size - 1, so the bulk operations are index
 * loops over the map's current size. The map's size field is read directly each time, so the view
 * always reflects the map's current contents.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final BackingMap map;

    public MapKeySetView(BackingMap backingMap) {
        this.map = backingMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // The view equals any Set of the same size whose elements are all keys; a
                // NullPointerException or ClassCastException thrown during the check counts as not
                // equal.
                try {
                    if (this.map.size == set.size() && this.map.containsAllKeys(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the key hash codes, with null counting as 0, as java.util.Set requires so that
        // equal sets hash alike; for example keys "a" and null give 97.
        int i = 0;
        for (int i2 = this.map.size - 1; -1 < i2; i2--) {
            Object e = this.map.keyAt(i2);
            i += e == null ? 0 : e.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMap indexedMap = this.map;
        // indexOfKey returns a negative index for an absent key, so only a found key is removed
        // and reported as true.
        int c = indexedMap.indexOfKey(obj);
        if (c >= 0) {
            indexedMap.removeAt(c);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        IndexedMap indexedMap = this.map;
        int i = indexedMap.size;
        // Walking from the last index down means each removal happens at or above positions
        // already visited; the result compares sizes, so 5 keys with 2 missing from the collection
        // leave 3 and return true.
        for (int i2 = i - 1; -1 < i2; i2--) {
            if (!collection.contains(indexedMap.keyAt(i2))) {
                indexedMap.removeAt(i2);
            }
        }
        return i != indexedMap.size;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        IndexedMap indexedMap = this.map;
        int i = indexedMap.size;
        // An array that is too small is replaced by a new one with the same component type, sized
        // exactly to the key count.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = indexedMap.keyAt(i2);
        }
        // When the caller's array is longer, the slot after the last key is set to null, so size 2
        // written into length 4 nulls index 2.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        IndexedMap indexedMap = this.map;
        int i = indexedMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = indexedMap.keyAt(i2);
        }
        return objArr;
    }
}
