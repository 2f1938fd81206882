/*
 * Holds one read-only snapshot of the RTSP server's counters. Every field is final and set once by
 * the constructor, so a snapshot never changes after it is built. The byte and packet totals are
 * long, so they hold counts beyond int range.
 */
package unnamed;

/** Counters of the RTSP server, all zero and not listening when there is none. */
public final class RtspServerStats {
    public final int activeCount;
    public final int sessionCount;
    public final long packetsSent;
    public final long bytesSent;
    public final boolean listening;

    public RtspServerStats(int activeCount, int sessionCount, long packetsSent, long bytesSent, boolean listening) {
        this.activeCount = activeCount;
        this.sessionCount = sessionCount;
        this.packetsSent = packetsSent;
        this.bytesSent = bytesSent;
        this.listening = listening;
    }

    @Override
    public String toString() {
        return "RtspServerStats(activeCount=" + this.activeCount + ", sessionCount=" + this.sessionCount + ", packetsSent=" + this.packetsSent
                + ", bytesSent=" + this.bytesSent + ", listening=" + this.listening + ")";
    }
}
