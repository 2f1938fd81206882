/*
 * An always-empty read-only Set of annotations; AbstractSet derives the rest from iterator and
 * size, and add throws UnsupportedOperationException.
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
public final class EmptyValueSet extends AbstractSet<Annotation> {
    private static final EmptyValueSet SHARED = new EmptyValueSet();

    /**
     * Same object as SHARED; by AbstractSet.equals it equals any empty Set.
     */
    public static final EmptyValueSet INSTANCE = SHARED;

    private EmptyValueSet() {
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
