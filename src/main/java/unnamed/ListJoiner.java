/*
 * Static Java entry points onto kotlin.collections.CollectionsKt, each passing its arguments
 * straight through, so results follow the Kotlin library's rules.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers, handing on to the Kotlin standard library.
 */
public final class ListJoiner {
    private ListJoiner() {
    }

    /**
     * Keeps first-seen order and drops duplicates, e.g. [b, a, b] gives {b, a}.
     */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** A copy of the collection as it is now. */
    public static List snapshot(Collection items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Throws NoSuchElementException on an empty list; D0 and last follow the same rule.
     */
    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    /** The first element; the name the share code uses for it. */
    public static Object D0(List items) {
        return CollectionsKt.first(items);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    /** The greatest element, or null when there is none. */
    public static Comparable largest(Iterable items) {
        // The elements must be comparable with each other; mixed types fail with
        // ClassCastException during comparison.
        return CollectionsKt.maxOrNull((Iterable<Comparable>) items);
    }

    /**
     * A count larger than the size returns every item; a negative count throws
     * IllegalArgumentException.
     */
    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    /**
     * A count larger than the size gives an empty list; a negative count throws
     * IllegalArgumentException.
     */
    public static List drop(Iterable items, int count) {
        return CollectionsKt.drop(items, count);
    }

    /**
     * Joins the items with the separator. A null prefix or postfix means none, a null transform
     * means toString; mask is the caller's default-argument mask and is not needed here.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // A limit of -1 means no limit, so the "..." truncation text is never added. For example,
        // [1, 2] with ", " and a null prefix, postfix and transform gives "1, 2".
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
