/*
 * Holds one shared empty set of annotations. Only iterator and size are overridden, so
 * AbstractSet's read methods see no elements, and its inherited add throws
 * UnsupportedOperationException. The three static helpers each throw a NullPointerException that
 * carries the caller's message, so a call to any of them never returns normally.
 */
package unnamed.json;

import java.lang.annotation.Annotation;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The empty set of qualifier annotations that generated JSON adapters pass to Moshi.adapter for
 * an unqualified property.
 */
public final class MultiAdapter extends AbstractSet<Annotation> {
    private static final MultiAdapter SHARED = new MultiAdapter();

    /**
     * INSTANCE and SHARED point to the same object, so an identity check against either one
     * matches.
     */
    public static final MultiAdapter INSTANCE = SHARED;

    /** Throws a NullPointerException with the given message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullMessage(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The private constructor means the object in the two static fields is the only instance.
     */
    private MultiAdapter() {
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
