/*
 * Copies a collection into a new ArrayList, so adding to or removing from either one later leaves
 * the other unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A snapshot copy of a collection. */
public final class ListCopies {
    private ListCopies() {
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }
}
