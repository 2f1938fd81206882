/*
 * Pairs a quality ceiling in percent with the text that explains it, as an immutable value whose
 * equality, hash and text all depend on both fields.
 */
package unnamed;

/** A quality ceiling asked for by the battery state, with the reason that is logged. */
public final class BatteryCeiling {
    public final int ceilingPercent;
    public final String reason;

    public BatteryCeiling(int ceilingPercent, String reason) {
        this.ceilingPercent = ceilingPercent;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatteryCeiling)) {
            return false;
        }
        BatteryCeiling other = (BatteryCeiling) o;
        return this.ceilingPercent == other.ceilingPercent && this.reason.equals(other.reason);
    }

    @Override
    public int hashCode() {
        // Mixes the ceiling with the reason's hash by 31, over the same two fields equals
        // compares, so equal ceilings always hash alike.
        return this.ceilingPercent * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "BatteryCeiling(ceilingPercent=" + this.ceilingPercent + ", reason=" + this.reason + ")";
    }
}
