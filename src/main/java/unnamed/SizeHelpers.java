/*
 * collectionSizeOrDefault returns exactly what CollectionUtils.sizeOrDefault returns for the same
 * arguments.
 */
package unnamed;

/** CollectionUtils.sizeOrDefault(items, defaultSize) under the name the automation catalogs call. */
public final class SizeHelpers {
    private SizeHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }
}
