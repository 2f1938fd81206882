/*
 * Static wrappers over Kotlin collection functions, plus a few hand-written helpers, for Java
 * callers. The size helpers let callers presize results and return a real size only for a
 * Collection. joinToString reads a bitmask that marks which arguments were left at their defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Collection helpers (kotlin.collections.CollectionsKt) under this tree's name. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a Collection, else defaultSize (for sizing a result list). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        // Iterables that are not Collections are not walked, so a lazy iterable reports
        // defaultSize rather than its length.
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    /** A HashMap capacity for the items' count (defaultSize when not a Collection). */
    public static int capacityFor(Iterable items, int defaultSize) {
        return MapUtils.capacityFor(collectionSizeOrDefault(items, defaultSize));
    }

    public static Object firstOrNull(List list) {
        // Returns null both for an empty list and for a list whose first element is null.
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object last(List list) {
        // Unlike lastOrNull, Kotlin's last throws NoSuchElementException on an empty list.
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The first count items. */
    public static List take(int count, Iterable items) {
        // The argument order is the reverse of Kotlin's take, and a negative count makes Kotlin
        // throw IllegalArgumentException.
        return CollectionsKt.take(items, count);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static ArrayList toArrayList(Collection items) {
        // Always a new ArrayList, so changing it does not change items.
        return new ArrayList(items);
    }

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }

    /**
     * The items' text joined by separator. mask marks which of prefix, postfix and transform were
     * left at their defaults (bits 2, 4 and 16): "", "" and toString.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ComposeFunction1 transform, int mask) {
        // A null prefix is treated as empty even when its bit is clear.
        StringBuilder builder = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            // For items [1, 2], separator ", " and mask 22, the result is "1, 2". With bit 16
            // clear, the transform's result is appended instead of the item's text.
            builder.append((mask & 16) != 0 || transform == null ? String.valueOf(item) : transform.invoke(item));
        }
        return builder.append((mask & 4) != 0 || postfix == null ? "" : postfix).toString();
    }

    /** Whether the coroutine context's job is still active. */
    public static boolean isActive(kotlin.coroutines.CoroutineContext context) {
        // Delegates to kotlinx's JobKt.isActive, which returns true for a context that has no Job.
        return kotlinx.coroutines.JobKt.isActive(context);
    }
}
