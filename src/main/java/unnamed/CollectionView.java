/*
 * A Set view over a map whose behaviour depends on kind. Kind 0 treats source as an ArrayMap2: it
 * iterates with ArrayMapIterator and reads size from the size field. Any other kind treats source
 * as an OrderedMap. Only kind 1 overrides add, clear, contains and remove with Map.Entry
 * semantics. Other kinds fall back to AbstractSet, whose add throws UnsupportedOperationException
 * and whose contains and remove go through the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CollectionView extends AbstractSet {
    /**
     * Selects both the backing map type and which mutators work. The casts in iterator and size
     * assume source matches that choice: ArrayMap2 for 0, OrderedMap for anything else.
     */
    public final byte kind;
    public final Map source;

    public CollectionView(Map map, byte b) {
        super();
        this.kind = b;
        this.source = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Checking contains first makes re-adding an equal entry return false and leave
                // the map untouched. The same key with a different value still reaches insert.
                if (contains(entry)) {
                    return false;
                }
                ((OrderedMap) this.source).insert((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            case 1:
                this.source.clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = this.source.get(entry.getKey());
                Object value = entry.getValue();
                // The value test is null-safe. Because get returns null for an absent key, an
                // entry (k, null) counts as contained both when k maps to null and when k is
                // absent.
                return obj2 == value || (obj2 != null && obj2.equals(value));
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayMapIterator((ArrayMap2) this.source);
            default:
                return new OrderedMapIterator((OrderedMap) this.source);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // This inherits the null rule from contains. Removing (absentKey, null) passes the
                // check, calls remove on a key that is not there, and returns true.
                if (!contains(entry)) {
                    return false;
                }
                OrderedMap orderedMap = (OrderedMap) this.source;
                orderedMap.remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ArrayMap2) this.source).size;
            default:
                return ((OrderedMap) this.source).size();
        }
    }
}
