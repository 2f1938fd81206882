/*
 * Immutable value wrapper around one float multiplier, with equality, hashing and string form all
 * based on that value.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    public final boolean equals(Object other) {
        boolean z = other instanceof BaselineShift;
        if (!z) {
            return false;
        }
        float otherMultiplier = ((BaselineShift)other).multiplier;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // bit-based hashCode.
        if (Float.compare(this.multiplier, otherMultiplier) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.multiplier);
    }

    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ')';
    }
}
