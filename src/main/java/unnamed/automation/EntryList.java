/*
 * Wraps the array without copying, so get reads it directly; AbstractList leaves add, set and
 * remove unsupported.
 */
package unnamed.automation;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Read-only list of an enum's constants, in declaration order (what the enums' all() return). */
public final class EntryList extends AbstractList<Object> implements RandomAccess {
    public final Enum[] values;

    public EntryList(Enum[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 until length throws ArrayIndexOutOfBoundsException.
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
