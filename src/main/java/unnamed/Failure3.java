/*
 * Empty, unmodifiable set of annotations: one shared instance reachable under seven field names.
 * iterator and size are all AbstractSet needs, so contains is always false, and add and the other
 * mutators throw AbstractCollection's UnsupportedOperationException.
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
public final class Failure3 extends AbstractSet<Annotation> {
    private static final Failure3 SHARED = new Failure3();

    /**
     * Every alias holds the same object, so an identity check against any of them matches.
     */
    public static final Failure3 EMPTY = SHARED;
    public static final Failure3 INSTANCE = SHARED;
    public static final Failure3 NONE = SHARED;
    public static final Failure3 NO_ANNOTATIONS = SHARED;
    public static final Failure3 annotations = SHARED;
    public static final Failure3 i = SHARED;
    public static final Failure3 noAnnotations = SHARED;

    /** Throws a NullPointerException with the given message. */
    public static void fail(String message) {
        // fail doesn't touch the set; it never returns and throws NullPointerException with the
        // given message.
        throw new NullPointerException(message);
    }

    private Failure3() {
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
