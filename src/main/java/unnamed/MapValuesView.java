package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Values view over one of three sources chosen by kind: 0 is a MapDelegate, 1 a CompactMap, and
 * any other value (2 from the AbstractMap constructor) an AbstractMap.
 */
public final class MapValuesView extends AbstractCollection {
    public final byte kind;
    public final Object source;

    public MapValuesView(AbstractMap abstractMap) {
        this.kind = (byte) 2;
        this.source = abstractMap;
    }

    @Override
    public final void clear() {
        byte kind = this.kind;
        Object source = this.source;
        // Clearing the view always clears the whole backing source.
        switch (kind) {
            case 0:
                ((MapDelegate) source).clearAll();
                return;
            case 1:
                ((CompactMap) source).clear();
                return;
            default:
                ((AbstractMap) source).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // A MapDelegate holds a collection per key, so an element is found if any of those
                // collections contains it.
                for (Collection values : (Collection<Collection>) ((MapDelegate) source).asMap().values()) {
                    if (values.contains(element)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((AbstractMap) source).containsValue(element);
            default:
                // CompactMap has no direct value lookup here, so this scans the iterator.
                return super.contains(element);
        }
    }

    @Override
    public final boolean isEmpty() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 2:
                return ((AbstractMap) source).isEmpty();
            default:
                // Kinds 0 and 1 go through the base class, which tests whether size() is zero.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return new DelegateValuesIterator((MapDelegate) source);
            case 1:
                CompactMap compactMap = (CompactMap) source;
                Map delegate = compactMap.delegateOrNull();
                // Once the CompactMap has switched to a delegate map, its values iterator is used;
                // until then the compact iterator walks values (mode 2).
                return delegate != null ? delegate.values().iterator() : new CompactMapIterator(compactMap, (byte) 2);
            default:
                return new EntryValueIterator(((AbstractMap) source).entrySet().iterator());
        }
    }

    @Override
    public final boolean remove(Object element) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 2:
                Map map = (AbstractMap) source;
                try {
                    // The base removal goes through the iterator's remove. If the entry iterator
                    // refuses, the fallback below is used.
                    return super.remove(element);
                } catch (UnsupportedOperationException e) {
                    // Removes only the first entry whose value matches, by its key; later
                    // duplicates of the value stay in the map.
                    for (Object next : map.entrySet()) {
                        if (TimeCalc.sameValue(element, ((Map.Entry) next).getValue())) {
                            map.remove(((Map.Entry) next).getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(element);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 2:
                AbstractMap abstractMap = (AbstractMap) source;
                try {
                    // A null collection throws NullPointerException before anything is removed, on
                    // both paths.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // fall back to removing the keys whose values are in the collection
                    Set hashSet = new HashSet();
                    Iterator it = abstractMap.entrySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            if (collection.contains(entry.getValue())) {
                                hashSet.add(entry.getKey());
                            }
                        } else {
                            // Returns true if at least one key was removed.
                            return abstractMap.keySet().removeAll(hashSet);
                        }
                    }
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 2:
                AbstractMap abstractMap = (AbstractMap) source;
                try {
                    // A null collection throws NullPointerException here, before anything is
                    // removed.
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // fall back to keeping only the keys whose values are in the collection
                    Set hashSet = new HashSet();
                    Iterator it = abstractMap.entrySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            if (collection.contains(entry.getValue())) {
                                hashSet.add(entry.getKey());
                            }
                        } else {
                            // Retaining only collected keys drops every entry whose value is not
                            // in the collection. An empty collection empties the map.
                            return abstractMap.keySet().retainAll(hashSet);
                        }
                    }
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // A MapDelegate keeps its value count in totalSize rather than computing it.
                return ((MapDelegate) source).totalSize;
            case 1:
                return ((CompactMap) source).size();
            default:
                return ((AbstractMap) source).size();
        }
    }

    public MapValuesView(Serializable serializable, byte kind) {
        this.kind = kind;
        this.source = serializable;
    }
}
