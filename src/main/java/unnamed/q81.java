/*
 * i is immutable and shared by every caller: adding to it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Helpers that generated JSON adapters and data classes call. */
public final class q81 {
    private q81() {
    }

    /** The shared empty list. */
    public static final List i = Collections.emptyList();
}
