/*
 * Java-callable forms of the Kotlin collection operations that screen code uses.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's Iterable<Int>.sum(). */
public final class t01 {
    private t01() {
    }

    @SuppressWarnings("unchecked")
    public static int A0(Iterable<?> values) {
        // An empty iterable gives 0, and [2, 3, 5] gives 10. The int sum wraps on overflow, and a
        // null element fails on unboxing.
        return CollectionsKt.sumOfInt((Iterable<Integer>) values);
    }

    /** Kotlin's Iterable.sortedWith(comparator): a new sorted list. */
    @SuppressWarnings("unchecked")
    public static java.util.List a1(Iterable<?> values, java.util.Comparator comparator) {
        // The sort is stable, so equal elements keep their input order.
        return CollectionsKt.sortedWith(values, comparator);
    }

    /** Kotlin's Collection.plus(elements): the collection's elements, then the others. */
    public static java.util.ArrayList T0(java.util.Collection<?> values, Iterable<?> elements) {
        // Copying first leaves both inputs unchanged. For example, [1, 2] plus [2, 3] gives a new
        // list [1, 2, 2, 3], with duplicates kept.
        java.util.ArrayList<Object> all = new java.util.ArrayList<>(values);
        for (Object element : elements) {
            all.add(element);
        }
        return all;
    }
}
