/*
 * A read-only, random-access list over an array of enum constants, whose size is the array length.
 * Lookups use an element's ordinal as its index instead of scanning, so they rely on the array
 * being in ordinal order.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public class EnumConstantList extends kotlin.collections.AbstractList implements EnumEntries, RandomAccess, Serializable {
    public final Enum[] values;

    public EnumConstantList(Enum[] values) {
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-enum values never match. An enum matches only when the slot at its ordinal holds
        // that same constant. An ordinal past the end gives null through getOrNull, so it returns
        // false instead of throwing.
        if (!(obj instanceof Enum)) {
            return false;
        } else {
            Enum element = (Enum) obj;
            Enum[] values = this.values;
            int ordinal = element.ordinal();
            Enum found = kotlin.collections.ArraysKt.getOrNull(values, ordinal);
            return found == element;
        }
    }

    @Override
    public final Object get(int index) {
        Enum[] values = this.values;
        int length = values.length;
        // Indexes outside 0 to size minus 1 throw IndexOutOfBoundsException with both index and size in the
        // message.
        if (index >= 0 && index < length) {
            return values[index];
        }
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    /**
     * Returns the ordinal when values[ordinal] is that exact constant, else -1. For example, a
     * constant with ordinal 2 gives 2 when it sits at index 2.
     */
    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        } else {
            Enum element = (Enum) obj;
            int ordinal = element.ordinal();
            return (
             kotlin.collections.ArraysKt.getOrNull(this.values, ordinal)
            ) == element ? ordinal : -1;
        }
    }

    /**
     * Uses the same check as indexOf, so the two always agree.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        } else {
            Enum element = (Enum) obj;
            int ordinal = element.ordinal();
            return kotlin.collections.ArraysKt.getOrNull(this.values, ordinal) == element ? ordinal : -1;
        }
    }
}
