/*
 * Holds a list of items tagged with a long order. Entries sort ascending by order, which starts at
 * Long.MIN_VALUE + 1.
 */
package unnamed;

import java.util.ArrayList;

public final class OrderedEntry implements Comparable {
    public long order = -9223372036854775807L;
    public final ArrayList items = new ArrayList();

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.order, ((OrderedEntry) obj).order);
    }
}
