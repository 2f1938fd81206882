/*
 * Guava Predicate that accepts an element only when every predicate in its list accepts it,
 * testing in list order and stopping at the first rejection; equality, hashing and the
 * Predicates.and(...) text form all derive from that list.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements com.google.common.base.Predicate, Serializable {
    public final List predicates;

    /**
     * An empty list returns true because the loop exits before any test, and predicates after the
     * first one returning false are never called.
     */
    @Override
    public final boolean apply(final Object element) {
        int index = 0;
        while (true) {
            final List predicates = this.predicates;
            if (index >= predicates.size()) {
                return true;
            }
            if (!((com.google.common.base.Predicate) predicates.get(index)).apply(element)) {
                return false;
            }
            ++index;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) o).predicates);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Equal predicate lists give equal hashes here, matching equals, which compares only the
        // lists.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterable<Object> iterable = this.predicates;
        boolean b = true;
        // The flag is cleared after the first entry, so commas go only between entries: two
        // predicates print as Predicates.and(p1,p2) and an empty list as Predicates.and().
        for (final Object next : iterable) {
            if (!b) {
                sb.append(',');
            }
            sb.append(next);
            b = false;
        }
        sb.append(')');
        return sb.toString();
    }

    public AndPredicate(final List predicates) {
        this.predicates = predicates;
    }
}
