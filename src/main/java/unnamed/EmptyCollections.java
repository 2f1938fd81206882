/*
 * LIST is the very object EmptyList.INSTANCE holds, so both names are the same list.
 */
package unnamed;

import java.util.List;

/** The shared empty list (EmptyList.INSTANCE) under the add-device input's name. */
public final class EmptyCollections {
    public static final List LIST = EmptyList.INSTANCE;

    private EmptyCollections() {
    }
}
