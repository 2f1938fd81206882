/*
 * Forwards to Kotlin's collectionSizeOrDefault so callers can size a new list before mapping an
 * Iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers. */
public final class u01 {
    private u01() {
    }

    /** collectionSizeOrDefault: the size of a Collection, else the default guess. */
    public static int s0(Iterable iterable, int defaultSize) {
        // A Collection gives its own size; any other Iterable gives defaultSize unchanged.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
