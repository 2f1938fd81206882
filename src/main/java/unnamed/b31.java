/*
 * Adapts any Comparator into a Guava Ordering, forwarding compare, hashCode and toString to the
 * wrapped comparator.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class b31 extends Ordering implements Serializable {
    public final java.util.Comparator i;

    public b31(java.util.Comparator comparator) {
        super();
        this.i = comparator;
    }

    @Override
    public final int compare(Object a, Object a2) {
        return this.i.compare(a, a2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof b31)) {
            return false;
        }
        b31 other = (b31) obj;
        // Equality requires the very same comparator instance, so wrappers over distinct but equal
        // comparators are unequal even when their hashCode values match.
        return this.i == other.i;
    }

    @Override
    public final int hashCode() {
        return this.i.hashCode();
    }

    @Override
    public final String toString() {
        return this.i.toString();
    }
}
