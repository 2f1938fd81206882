/*
 * Collections.emptyList() is a shared immutable singleton, so callers cannot add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list handed out where a page or list has no items.
 */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
