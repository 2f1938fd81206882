/*
 * A single method that forwards to CollectionUtils.sizeOrDefault.
 */
package unnamed;

/** CollectionUtils.sizeOrDefault(items, defaultSize) under the name the automation catalogs call. */
public final class CollectionSize {
    private CollectionSize() {
    }

    public static int orDefault(Iterable items, int defaultSize) {
        // Gives the size of a Collection, or defaultSize for any other Iterable.
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }
}
