/*
 * A StartResult that carries a refusal reason; equality and hashing use only the reason, so two
 * refusals with the same text are equal.
 */
package unnamed;

/** The push output was not started, for the reason given. */
public final class RefusedResult extends StartResult {
    public final String reason;

    public RefusedResult(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RefusedResult && ((RefusedResult) o).reason.equals(this.reason);
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Refused(reason=" + this.reason + ")";
    }
}
