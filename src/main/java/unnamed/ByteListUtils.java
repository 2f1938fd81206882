/*
 * Wraps Kotlin collection functions: concat copies first, then appends second, into a fresh
 * ArrayList, and joinToString maps mask bits to default arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers (Kotlin's collection functions under the callers' name). */
public final class ByteListUtils {
    private ByteListUtils() {
    }

    /** The elements of first, then those of second, in a new list. */
    public static ArrayList concat(Collection first, Iterable second) {
        // The new list is separate from both inputs, so changing it leaves them alone.
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /**
     * Kotlin joinToString(separator, prefix, postfix, transform): the set bits of mask 1, 2, 4 and 32
     * give separator, prefix, postfix and the transform their defaults (", ", "", "", none), as in its $default.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // A set mask bit or a null argument both pick the default; limit -1 joins every item.
        // Items [1, 2] with mask 7 give "1, 2".
        return kotlin.collections.CollectionsKt.joinToString(items, (mask & 1) != 0 || separator == null ? ", " : separator, (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
