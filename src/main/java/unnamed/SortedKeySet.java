/*
 * Sorted-set view over a SortedMap's keys. Comparator, first and last read straight from the map.
 * headSet, subSet and tailSet wrap the matching sub-map in a new view that keeps the same owner
 * map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends MapView implements SortedSet {
    public final MutableMap owner;

    public SortedKeySet(final MutableMap map,
                        final SortedMap sortedMap) {
        super(map, sortedMap);
        this.owner = map;
    }

    // get the underlying SortedMap
    public SortedMap getSortedMap() {
        // this.map comes from MapView, and the cast expects it to be the SortedMap given to the
        // constructor.
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // SortedMap.firstKey throws NoSuchElementException on an empty map, so first() and last()
        // do too.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(final Object toElement) {
        // SortedMap sub-maps are backed by their parent, so the returned set follows later changes
        // to the original map.
        return new SortedKeySet(owner, getSortedMap().headMap(toElement));
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(final Object fromElement, final Object toElement) {
        return new SortedKeySet(owner, getSortedMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(final Object fromElement) {
        return new SortedKeySet(owner, getSortedMap().tailMap(fromElement));
    }
}
