/*
 * Implementers give only the two bounds, a() and c(); every ClosedRange member here is derived
 * from them.
 */
package unnamed;

import kotlin.ranges.ClosedRange;

/** A closed range (Kotlin ClosedRange) as the camera screens type it: a() is its start, c() its end. */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface ve0 extends ClosedRange {
    Object a();

    Object c();

    @Override
    default Comparable getStart() {
        return (Comparable) a();
    }

    @Override
    default Comparable getEndInclusive() {
        return (Comparable) c();
    }

    @Override
    default boolean contains(Comparable value) {
        return value.compareTo(a()) >= 0 && value.compareTo(c()) <= 0;
    }

    @Override
    default boolean isEmpty() {
        // Empty means the start lies above the end. Start 5 and end 3 is empty; start 3 and end 3
        // holds exactly 3.
        return getStart().compareTo(c()) > 0;
    }
}
