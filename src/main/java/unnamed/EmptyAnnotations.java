/*
 * An always-empty, read-only annotation Set: iterator and size fix it at zero elements, and
 * AbstractCollection.add throws UnsupportedOperationException.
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
public final class EmptyAnnotations extends AbstractSet<Annotation> {
    private static final EmptyAnnotations SHARED = new EmptyAnnotations();

    /**
     * Same object as SHARED, and equal to any empty Set through AbstractSet.equals.
     */
    public static final EmptyAnnotations INSTANCE = SHARED;

    private EmptyAnnotations() {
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
