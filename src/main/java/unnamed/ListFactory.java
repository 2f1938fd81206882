/*
 * Guava Supplier that hands out a new ArrayList with initial capacity 2 on each get, plus static
 * helpers that pass list creation to StreamBuilder.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ListFactory implements com.google.common.base.Supplier, Serializable
{
    @Override
    public final Object get() {
        return new ArrayList(2);
    }

    /** Kotlin's listOf(...) (the trigger catalog's lists). */
    public static List of(Object[] elements) {
        return StreamBuilder.of(elements);
    }

    /** Kotlin's listOf(element). */
    public static List ofSingle(Object element) {
        return StreamBuilder.single(element);
    }
}
