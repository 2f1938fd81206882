/*
 * Read-only List view of an enum's constants that forwards get and size to the list Kotlin's
 * enumEntries builds from the given array.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.enums.EnumEntriesKt;

/** The entries of an enum as an immutable list, handed on to Kotlin's enumEntries. */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    private final List<E> entries;

    public EnumEntriesList(E[] values) {
        // add and set are inherited from AbstractList and throw UnsupportedOperationException.
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
