/*
 * Walks a CompactMap by slot index from 0 up to size minus one, returning the key, a MapEntry view
 * or the value at each slot according to kind. It snapshots modCount at creation, and next and
 * remove fail fast once the map's count has moved. remove deletes through the map itself and then
 * steps the cursor back one slot.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a {@link CompactMap}: kind 0 yields keys, 1 entries, anything else values.
 */
public final class HashMapIterator implements Iterator {
    public final byte kind;
    public final CompactMap map;
    public final CompactMap originMap;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public HashMapIterator(CompactMap map, byte kind) {
        this.kind = kind;
        this.map = map;
        originMap = map;
        expectedModCount = map.modCount;
        // A value of -1 marks exhaustion, and an empty map starts exhausted, so hasNext is false
        // at once.
        nextIndex = map.isEmpty() ? -1 : 0;
        lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return nextIndex >= 0;
    }

    @Override
    public final Object next() {
        if (originMap.modCount != expectedModCount) {
            Logger3.throwConcurrentModification();
            return null;
        }
        if (!hasNext()) {
            Logger2.throwNoSuchElement();
            return null;
        }
        int i = nextIndex;
        lastIndex = i;
        byte k = kind;
        CompactMap m = map;
        Object item;
        switch (k) {
            case 0:
                item = m.keys()[i];
                break;
            case 1:
                item = new MapEntry(m, i);
                break;
            default:
                item = m.values()[i];
                break;
        }
        int next = nextIndex + 1;
        // Size is reread on each call, so removals made through this iterator shorten the walk.
        nextIndex = next >= originMap.size ? -1 : next;
        return item;
    }

    @Override
    public final void remove() {
        if (originMap.modCount != expectedModCount) {
            Logger3.throwConcurrentModification();
            return;
        }
        Composition.checkState(lastIndex >= 0, "no calls to next() since the last call to remove()");
        // Raised by 32 before the map's remove runs, so later checks pass only if that removal
        // advances modCount by exactly 32.
        expectedModCount += 32;
        CompactMap origin = originMap;
        int i = lastIndex;
        Object sentinel = CompactMap.sentinel;
        origin.remove(origin.keys()[i]);
        // Steps back one slot: after next returned slot 2, the cursor moves from 3 to 2. If the
        // removed slot was the last one, -1 becomes -2 and hasNext stays false.
        nextIndex--;
        lastIndex = -1;
    }
}
