/*
 * Wraps a ListIterator and passes each element it yields through the owning list's mapper. Moving
 * in either direction gives mapped values, while indices pass through unchanged. add and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends IteratorWrapper implements ListIterator {
    public final byte kind;
    public final AbstractList source;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, byte b) {
        super(listIterator);
        this.kind = b;
        this.source = abstractList;
    }

    @Override
    public final Object map(Object obj) {
        // kind 0 expects a MappedList and any other kind expects a WrappedList. A source of the
        // other type fails the cast on the first mapped element.
        switch (this.kind) {
            case 0:
                return ((MappedList) this.source).mapper.apply(obj);
            default:
                return ((WrappedList) this.source).mapper.apply(obj);
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return map(((ListIterator) this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
