/*
 * An immutable pair of a live flag and the time output went live, compared by value: equals needs
 * both fields to match, and hashCode mixes the same two fields, so equal states always hash alike.
 */
package unnamed;

/** Live session state StreamingManager publishes: whether any output is live and since when. */
public final class SessionState {
    public static final SessionState DEFAULT = new SessionState(false, 0L);

    public final boolean live;
    public final long sinceMs;

    public SessionState(boolean live, long sinceMs) {
        this.live = live;
        this.sinceMs = sinceMs;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionState && ((SessionState) o).live == this.live && ((SessionState) o).sinceMs == this.sinceMs;
    }

    @Override
    public int hashCode() {
        // For example live=true and sinceMs=5 give 1231 * 31 + 5 = 38166.
        return Boolean.hashCode(this.live) * 31 + Long.hashCode(this.sinceMs);
    }

    @Override
    public String toString() {
        return "SessionState(live=" + this.live + ", sinceMs=" + this.sinceMs + ")";
    }
}
