/*
 * A single shared empty set of annotations. iterator and size report nothing, and AbstractSet
 * derives contains, equals and hashCode from them, so it equals every other empty Set and contains
 * is false for any annotation.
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
public final class v81 extends AbstractSet<Annotation> {
    private static final v81 SHARED = new v81();

    public static final v81 i = SHARED;

    private v81() {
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
