/*
 * Walks its source by position, with cursor as the next index and size as the number of elements
 * it expects. The size is taken when the iterator is built and only remove changes it, so changes
 * made to the source by other routes are not seen.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;

import java.util.Iterator;

/**
 * Iterates a SimpleArrayMap's keys (kind 0) or values (kind 1), or an ArraySet's elements (kind 2), by
 * index.
 */
public final class CollectionIterator implements Iterator, IterableMarker {
    public byte kind;
    public int cursor;
    public int size;
    /**
     * Set by next and cleared by remove, so each returned element can be removed at most once.
     */
    public boolean canRemove;
    public Object source;

    public CollectionIterator(SimpleArrayMap arrayMap, byte kind) {
        this(arrayMap.size());
        this.kind = kind;
        this.source = arrayMap;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        Object valueAt;
        if (hasNext()) {
            int intValue = this.cursor;
            byte kind = this.kind;
            Object source = this.source;
            switch (kind) {
                case 0:
                    valueAt = ((SimpleArrayMap) source).keyAt(intValue);
                    break;
                case 1:
                    valueAt = ((SimpleArrayMap) source).valueAt(intValue);
                    break;
                default:
                    valueAt = ((ArraySet) source).valueAt(intValue);
                    break;
            }
            this.cursor = intValue + 1;
            this.canRemove = true;
            return valueAt;
        }
        // Past the end, next calls ax1.b and returns null if that call returns.
        ax1.b();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Stepping the cursor back makes the element that shifts into the removed index the
            // next one returned. For example, with size 3, calling next and then remove deletes
            // index 0, leaves cursor 0 and size 2, and the next call returns the former index 1.
            int i = this.cursor - 1;
            this.cursor = i;
            byte kind = this.kind;
            Object source = this.source;
            switch (kind) {
                // Kinds 0 and 1 both remove the whole key-value pair at that index.
                case 0:
                    ((SimpleArrayMap) source).removeAt(i);
                    break;
                case 1:
                    ((SimpleArrayMap) source).removeAt(i);
                    break;
                default:
                    ((ArraySet) source).removeAt(i);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        CoroutineErrors.fail("Call next() before removing an element.");
    }

    /**
     * Leaves kind 0 and source null; the other constructors fill in both.
     */
    public CollectionIterator(int size) {
        this.size = size;
    }

    public CollectionIterator(ArraySet arraySet) {
        this(arraySet.size());
        this.kind = (byte) 2;
        this.source = arraySet;
    }
}
