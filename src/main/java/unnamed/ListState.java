/*
 * Wraps the given ArrayList in a read-only view, so later changes to that ArrayList still show
 * through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListState extends BaseResult {
    public final List items;

    public ListState(ArrayList arrayList) {
        this.items = Collections.unmodifiableList(arrayList);
    }
}
