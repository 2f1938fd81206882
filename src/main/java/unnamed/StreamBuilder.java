/*
 * of returns a shared empty list for no elements. Otherwise it returns a fixed-size view over the
 * given array, so later writes to the array show in the list. single returns an immutable
 * one-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(...) and listOf(element) under the names the automation catalog calls. */
public final class StreamBuilder {
    private StreamBuilder() {
    }

    public static List of(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    public static List single(Object element) {
        return Collections.singletonList(element);
    }
}
