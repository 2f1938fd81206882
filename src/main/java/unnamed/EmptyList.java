/*
 * Holds Collections.emptyList(), a shared immutable list; add on it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Helpers that generated JSON adapters and data classes call. */
public final class EmptyList {
    private EmptyList() {
    }

    /** The shared empty list. */
    public static final List INSTANCE = Collections.emptyList();
}
