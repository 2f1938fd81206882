/*
 * Builds a list in two steps: fill the mutable list from newBuilder, then pass it to build to get
 * the finished read-only list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's buildList (kotlin.collections) under the names RtspMediaUtils calls. */
public final class Lists {
    private Lists() {
    }

    /** buildList's builder; {@link #build} freezes it. */
    public static List newBuilder() {
        return CollectionsKt.createListBuilder();
    }

    /**
     * Must be given the list from newBuilder; after this call, adding to that list throws.
     */
    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }
}
