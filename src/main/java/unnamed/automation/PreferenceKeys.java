/*
 * Static wrappers over Kotlin's collection functions: newList starts an empty mutable StringList,
 * immutableCopy turns a filled one into a read-only List, and throwCountOverflow delegates to
 * Kotlin's count-overflow error.
 */
package unnamed.automation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The list helpers WebPushSender calls under the name PreferenceKeys (Kotlin's buildList, count). */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static StringList newList() {
        return new StringList();
    }

    public static List immutableCopy(StringList list) {
        return CollectionsKt.toList(list);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
