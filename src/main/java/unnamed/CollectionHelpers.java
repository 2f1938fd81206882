/*
 * Adds every element of an Iterable to a Collection and reports whether the collection changed.
 */
package unnamed;

import java.util.Collection;

/** Kotlin's addAll(elements) for an Iterable, as the automation catalog calls it. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static boolean addAll(Iterable elements, Collection destination) {
        boolean changed = false;
        for (Object element : elements) {
            // The |= keeps the loop going after a false add: for a Set destination and elements
            // [a, a], the first add alone makes the result true.
            changed |= destination.add(element);
        }
        return changed;
    }
}
