/*
 * Throttles stats polling with state guarded by decide's lock; callers act on the decision it
 * returns.
 */
package unnamed;

/**
 * A WHEP viewer's stats requests: one at a time (inFlight), a new one at most every
 * INTERVAL_MS after the last report, and again when one went unanswered for STALE_MS.
 */
public final class StatsTracker {
    public static final long INTERVAL_MS = 2000L;
    public static final long STALE_MS = 6000L;
    public long lastReportAt;
    public long requestedAt;
    public boolean inFlight;

    /**
     * Example with lastReportAt 0: now 1500 gives WAIT, and 2500 gives ISSUE and sets requestedAt.
     * After that, 8500 gives WAIT and 8501 gives REISSUE. decide never clears inFlight or moves
     * lastReportAt.
     */
    public synchronized StatsDecision decide(long now) {
        if (this.inFlight) {
            if (now - this.requestedAt <= STALE_MS) {
                return StatsDecision.WAIT;
            }
            this.requestedAt = now;
            return StatsDecision.REISSUE;
        }
        if (now - this.lastReportAt < INTERVAL_MS) {
            return StatsDecision.WAIT;
        }
        this.inFlight = true;
        this.requestedAt = now;
        return StatsDecision.ISSUE;
    }
}
