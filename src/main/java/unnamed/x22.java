/*
 * A singleton empty Set of annotations. AbstractSet derives contains, isEmpty, equals and hashCode
 * from iterator and size.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The empty set of qualifier annotations that generated JSON adapters pass to Moshi.adapter for
 * an unqualified property.
 */
public final class x22 extends AbstractSet<Annotation> {
    private static final x22 SHARED = new x22();

    /**
     * Same instance as SHARED, so every caller gets one shared object.
     */
    public static final x22 i = SHARED;

    private x22() {
    }

    @Override
    public Iterator<Annotation> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        // With size 0, the set equals any empty Set, such as Collections.emptySet(), and its
        // hashCode is 0.
        return 0;
    }
}
