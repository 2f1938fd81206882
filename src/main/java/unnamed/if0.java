/*
 * Copies any iterable into a new ArrayList and sorts it by natural order. It also joins an
 * iterable into text through Kotlin's joinToString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Kotlin collection helpers as the camera screen calls them: V0 is sorted. */
public final class if0 {
    private if0() {
    }

    @SuppressWarnings("unchecked")
    public static List V0(Iterable iterable) {
        List sorted = new ArrayList();
        for (Object element : iterable) {
            sorted.add(element);
        }
        // The elements must be mutually Comparable or the sort throws ClassCastException. The
        // input stays unchanged, and equal elements keep their order.
        Collections.sort(sorted);
        return sorted;
    }

    /** joinToString(separator): the other arguments (mask 62) at their defaults. */
    public static String L0(Iterable iterable, String separator, String prefix, String postfix, String truncated, int defaults) {
        // The limit of -1 means no truncation; e.g. [1, 2] with separator ", " yields "1, 2".
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }
}
