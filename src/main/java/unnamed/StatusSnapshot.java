package unnamed;

/**
 * Value object pairing a running flag with a completed-capture count, with equality, hash and
 * string form over both.
 */
public final class StatusSnapshot {
    public final boolean isRunning;
    public final int completedCaptures;

    public StatusSnapshot(boolean isRunning, int completedCaptures) {
        this.isRunning = isRunning;
        this.completedCaptures = completedCaptures;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusSnapshot)) {
            return false;
        }
        StatusSnapshot other = (StatusSnapshot) obj;
        return this.isRunning == other.isRunning && this.completedCaptures == other.completedCaptures;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's 1231/1237 hash codes: running with 3 captures gives 1231*31+3 = 38164.
        return ((this.isRunning ? 1231 : 1237) * 31) + this.completedCaptures;
    }

    @Override
    public final String toString() {
        return "StatusSnapshot(isRunning=" + this.isRunning + ", completedCaptures=" + this.completedCaptures + ')';
    }
}
