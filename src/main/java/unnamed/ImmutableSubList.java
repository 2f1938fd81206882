/*
 * A slice of a parent DefaultTracks list, given by an offset and a length, that holds no elements
 * of its own. Element reads and the internal array go to the parent, and the start and end indices
 * are the parent's start plus the offset, so the slice shares the parent's backing array.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends DefaultTracks {

    public final DefaultTracks parent;

    public final transient int offset;

    public final transient int length;

    public ImmutableSubList(DefaultTracks immutableListMultimap, int offset, int length) {
        this.parent = immutableListMultimap;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalEndIndex() {
        return this.parent.internalStartIndex() + this.offset + this.length;
    }

    @Override
    public final int internalStartIndex() {
        return this.parent.internalStartIndex() + this.offset;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against length, so an index past the slice's end is rejected even
        // when the parent holds an element there.
        IndexChecks.checkIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final DefaultTracks subList(int fromIndex, int toIndex) {
        // The result is built from the parent with shifted indices, not as a slice of this slice;
        // for example, offset 3 and subList(1, 4) ask the parent for 4 to 7.
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.parent.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
