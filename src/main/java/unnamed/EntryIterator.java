/*
 * Iterates a list by index from 0 up to its size.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** Walks a list front to back (kind 0: the entries of an enum). */
public final class EntryIterator implements Iterator<Object> {
    private final List<?> list;
    private final byte kind;
    private int index;

    public EntryIterator(List<?> list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // Size is read afresh on each call, so elements appended during iteration are still
        // visited.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        // index is never reset, so each iterator is single-pass; walking again needs a new one.
        return list.get(index++);
    }
}
