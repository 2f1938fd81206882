/*
 * An immutable value that EcoDecision reads and replaces; equals and hashCode cover all three
 * fields, so states can be compared by value.
 */
package unnamed;

/** Eco idle state: whether the stream is idling, since when no viewer is seen (ms), and when it last changed. */
public final class EcoState {
    public final boolean idle;
    /**
     * Boxed so that null can mean no quiet period is being timed, which stays distinct from a
     * timestamp of 0.
     */
    public final Long quietSince;
    public final long changedAt;

    public EcoState(boolean idle, Long quietSince, long changedAt) {
        this.idle = idle;
        this.quietSince = quietSince;
        this.changedAt = changedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EcoState)) {
            return false;
        }
        EcoState other = (EcoState) o;
        // Objects.equals handles a null quietSince on either side.
        return this.idle == other.idle && java.util.Objects.equals(this.quietSince, other.quietSince) && this.changedAt == other.changedAt;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.idle, this.quietSince, this.changedAt);
    }

    @Override
    public String toString() {
        return "EcoState(idle=" + this.idle + ", quietSince=" + this.quietSince + ", changedAt=" + this.changedAt + ")";
    }
}
