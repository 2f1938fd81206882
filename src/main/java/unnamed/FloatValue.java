/*
 * Wraps one float whose equality and hash depend only on floatValue, combined with fixed zero
 * constants.
 */
package unnamed;

public final class FloatValue {

    public final float floatValue;

    public FloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    /**
     * Equality depends only on floatValue, compared with FloatFormatter.same; the other comparisons
     * use fixed constants.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || !(other instanceof FloatValue)) {
            return false;
        } else {
            FloatValue cast = (FloatValue) other;
            if (!FloatFormatter.same(0.0f, 0.0f)) {
                return false;
            } else if (!FloatFormatter.same(0.0f, 0.0f)) {
                return false;
            } else if (!FloatFormatter.same(0.0f, 0.0f)) {
                return false;
            } else if (!FloatFormatter.same(this.floatValue, cast.floatValue)) {
                return false;
            } else if (!FloatFormatter.same(0.0f, 0.0f)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Constant zeros are folded through ye0.F with multiplier 31 first, so this hash is the
        // same for every instance.
        int hash = ye0.F(0.0f, ye0.F(0.0f, Float.floatToIntBits(0.0f) * 31, 31), 31);
        // Only the floatValue term varies, so the hash follows floatValue alone.
        return Float.floatToIntBits(0.0f) + ye0.F(this.floatValue, hash, 31);
    }
}
