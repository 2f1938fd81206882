/*
 * A random-access list view that forwards get, size, set, add and remove by index to the list
 * given at construction, so the view and that list see every change the other makes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** Kotlin's ListBuilder (buildList): a list filled by im5.A and sealed by im5.s. */
public final class bm3 extends AbstractList<Object> implements RandomAccess {
    final List<Object> list;

    bm3(List<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Object set(int index, Object element) {
        return this.list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        // AbstractList routes add(e) here with index size(), so appending works as well.
        this.list.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return this.list.remove(index);
    }
}
