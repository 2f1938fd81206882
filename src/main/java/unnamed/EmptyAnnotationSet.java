/*
 * A read-only Set that is always empty: AbstractSet derives contains, isEmpty, equals and hashCode
 * from iterator and size, and add throws UnsupportedOperationException.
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
public final class EmptyAnnotationSet extends AbstractSet<Annotation> {
    private static final EmptyAnnotationSet SHARED = new EmptyAnnotationSet();

    /**
     * Same object as SHARED; by AbstractSet.equals it equals any other empty Set.
     */
    public static final EmptyAnnotationSet INSTANCE = SHARED;

    private EmptyAnnotationSet() {
    }

    @Override
    public Iterator<Annotation> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
