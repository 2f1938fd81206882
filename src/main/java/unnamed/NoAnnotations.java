/*
 * Gives a shared, always-empty Set of annotations by supplying only iterator and size to
 * AbstractSet.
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
public final class NoAnnotations extends AbstractSet<Annotation> {
    private static final NoAnnotations SHARED = new NoAnnotations();

    /**
     * INSTANCE and SHARED are the same object.
     */
    public static final NoAnnotations INSTANCE = SHARED;

    private NoAnnotations() {
    }

    /**
     * AbstractSet builds contains and equals from these two methods, so this set equals any other
     * empty set. add throws UnsupportedOperationException, as inherited from AbstractCollection.
     */
    @Override
    public Iterator<Annotation> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
