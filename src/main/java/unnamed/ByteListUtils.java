package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers (Kotlin's collection functions under the callers' name). */
public final class ByteListUtils {
    private ByteListUtils() {
    }

    /** The elements of first, then those of second, in a new list. */
    public static ArrayList concat(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }
}
