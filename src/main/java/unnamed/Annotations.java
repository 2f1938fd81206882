/*
 * Provides one shared empty Set of annotations. Its iterator yields nothing and its size is 0, so
 * AbstractSet's contains, equals and hashCode all treat it as empty, and add throws
 * UnsupportedOperationException.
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
public final class Annotations extends AbstractSet<Annotation> {
    private static final Annotations SHARED = new Annotations();

    /**
     * Both names point to the one SHARED instance, so an identity comparison between them holds.
     */
    public static final Annotations NONE = SHARED;
    public static final Annotations NO_ANNOTATIONS = SHARED;

    private Annotations() {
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
