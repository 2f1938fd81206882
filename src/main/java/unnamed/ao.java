/*
 * Adapts a Kotlin ArrayDeque to java.util.List; the public field H holds the size after every
 * mutation.
 */
package unnamed;

import java.util.AbstractList;
import kotlin.collections.ArrayDeque;

/** Kotlin's ArrayDeque; H is its size. */
public final class ao extends AbstractList<Object> {
    private final ArrayDeque<Object> deque = new ArrayDeque<>();
    public int H;

    public void addLast(Object element) {
        this.deque.addLast(element);
        // AbstractList's add(Object) and clear() route through add(int, Object) and remove(int),
        // so H stays current for them as well.
        this.H = this.deque.size();
    }

    public Object removeFirst() {
        // An empty deque throws NoSuchElementException here.
        Object first = this.deque.removeFirst();
        this.H = this.deque.size();
        return first;
    }

    @Override
    public Object get(int index) {
        return this.deque.get(index);
    }

    @Override
    public int size() {
        return this.deque.size();
    }

    @Override
    public void add(int index, Object element) {
        this.deque.add(index, element);
        this.H = this.deque.size();
    }

    @Override
    public Object remove(int index) {
        Object removed = this.deque.remove(index);
        this.H = this.deque.size();
        return removed;
    }
}
