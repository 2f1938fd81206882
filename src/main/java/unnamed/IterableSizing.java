/*
 * Forwards to Kotlin's collectionSizeOrDefault. For example, a List of 3 gives 3, while an
 * Iterable that is not a Collection, with default 10, gives 10.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** The size of an Iterable when it is a Collection, else the given default (Kotlin's collectionSizeOrDefault). */
public final class IterableSizing {
    private IterableSizing() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
