/*
 * Immutable pair compared by both values, with null allowed in either slot.
 */
package unnamed;

/**
 * A value paired with a second value (a flag, a header value).
 */
public final class FlaggedOutcome {
    public final Object value;
    public final Object flag;

    public FlaggedOutcome(Object value, Object flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlaggedOutcome)) {
            return false;
        }
        FlaggedOutcome outcome = (FlaggedOutcome) other;
        // Objects.equals makes two nulls match, so (null, x) equals (null, x).
        return java.util.Objects.equals(this.value, outcome.value) && java.util.Objects.equals(this.flag, outcome.flag);
    }

    @Override
    public int hashCode() {
        // 31 times the value's hash plus the flag's, with null hashing to 0, so equal pairs hash
        // alike and (null, null) gives 0.
        return java.util.Objects.hashCode(this.value) * 31 + java.util.Objects.hashCode(this.flag);
    }

    @Override
    public String toString() {
        // Prints as "(value, flag)", e.g. "(5, true)".
        return "(" + this.value + ", " + this.flag + ")";
    }
}
