/*
 * Wraps a SortedMap so that ordering queries go straight to the backing map. The headMap, subMap
 * and tailMap views are wrapped again with the same owner, so every view keeps the wrapper
 * behaviour. The key set is built once on first use and then cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SubSortedMapWrapper extends MapWrapper implements SortedMap {
    public SortedSet keySetCache;
    public final WrapperOwner owner;

    public SubSortedMapWrapper(WrapperOwner owner, SortedMap backingMap) {
        super(owner, backingMap);
        this.owner = owner;
    }

    public SortedSet createKeySet() {
        return new KeySetView(owner, getBackingMap());
    }

    public SortedSet getKeySetCache() {
        // Creates the key set view on the first call and returns the cached instance after that.
        return keySetCache != null ? keySetCache : (keySetCache = createKeySet());
    }

    @Override
    public final Comparator comparator() {
        return getBackingMap().comparator();
    }

    public SortedMap getBackingMap() {
        // Relies on the backing map that the superclass keeps being the SortedMap passed to the
        // constructor; otherwise the cast fails.
        return (SortedMap) backingMap;
    }

    @Override
    public final Object firstKey() {
        return getBackingMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object toKey) {
        return new SubSortedMapWrapper(owner, getBackingMap().headMap(toKey));
    }

    @Override
    public Set keySet() {
        return getKeySetCache();
    }

    @Override
    public final Object lastKey() {
        return getBackingMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SubSortedMapWrapper(owner, getBackingMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SubSortedMapWrapper(owner, getBackingMap().tailMap(fromKey));
    }
}
