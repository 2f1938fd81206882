/*
 * A sequential `List` view over `delegate`. Size, emptiness and range removal act on the delegate
 * directly. Iteration goes through a `MappingListIterator` built over the delegate's iterator at
 * the same index.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class WrappedList extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final ElementMapper mapper;

    public WrappedList(final List list, final ElementMapper mapper) {
        // A null list throws here, so the delegate is never null.
        list.getClass();
        this.delegate = list;
        this.mapper = mapper;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final ListIterator listIterator(final int n) {
        return new MappingListIterator(this, this.delegate.listIterator(n), (byte)1);
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        // Clears the matching range of the delegate, so removals change it directly; for example,
        // `removeRange(1, 3)` on five elements leaves three.
        this.delegate.subList(n, n2).clear();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
