/*
 * A closed float range for the camera screens. Through ve0 it exposes its bounds as a and c, and
 * through ClosedFloatingPointRange it answers Kotlin's range checks, all from the two final
 * fields.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/** A closed float range (Kotlin's start..endInclusive of floats) as the camera screens build it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ue0 implements ve0, ClosedFloatingPointRange {
    public final float start;
    public final float endInclusive;

    public ue0(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Object a() {
        return start;
    }

    @Override
    public Object c() {
        return endInclusive;
    }

    @Override
    public boolean lessThanOrEquals(Comparable first, Comparable second) {
        // Comparison uses float order; the casts throw if the values are not Floats.
        return ((Float) first) <= ((Float) second);
    }

    @Override
    public boolean contains(Comparable value) {
        float v = (Float) value;
        // Both ends count as inside: for 1..2, the values 1 and 2 are contained and 2.5 is not.
        return v >= start && v <= endInclusive;
    }

    @Override
    public boolean isEmpty() {
        // Writing this as a negated <= also makes a range with a NaN bound empty.
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges equal one another, so 3..1 equals 5..0. Non-empty ranges must match on
        // both bounds.
        return other instanceof ue0 && (isEmpty() && ((ue0) other).isEmpty()
                || start == ((ue0) other).start && endInclusive == ((ue0) other).endInclusive);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashing in step with equals.
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
