/*
 * Copies any Iterable into a new LinkedHashSet or ArrayList by plain iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Kotlin's toMutableSet() (insertion order kept) and toList() for an Iterable. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static Set toMutableSet(Iterable elements) {
        Set set = new LinkedHashSet();
        for (Object element : elements) {
            // add ignores repeats, so the first position wins: [b, a, b] gives {b, a}.
            set.add(element);
        }
        return set;
    }

    public static List toList(Iterable elements) {
        List list = new ArrayList();
        for (Object element : elements) {
            // Keeps duplicates and nulls in iteration order; an empty Iterable gives an empty
            // list.
            list.add(element);
        }
        return list;
    }
}
