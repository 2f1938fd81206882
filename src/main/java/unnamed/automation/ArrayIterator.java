/*
 * Reads list.size() on every hasNext, so it walks from index 0 upward until the size is reached;
 * the kind byte is not stored.
 */
package unnamed.automation;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an EntryList by index. */
public final class ArrayIterator implements Iterator<Object> {
    public final EntryList list;
    public int index;

    public ArrayIterator(EntryList list, byte kind) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException, as Iterator requires.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
