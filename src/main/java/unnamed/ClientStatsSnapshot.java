/*
 * An immutable value holding five client sending counters, with equality, hashing and a text form
 * that are all built from every field.
 */
package unnamed;

public final class ClientStatsSnapshot {

    public final long framesSent;
    public final long bytesSent;
    public final int avgThroughputKbps;
    public final int lastFrameSizeBytes;
    public final long lastSendDurationMs;

    public ClientStatsSnapshot(long framesSent, long bytesSent, int avgThroughputKbps, int lastFrameSizeBytes, long lastSendDurationMs) {
        this.framesSent = framesSent;
        this.bytesSent = bytesSent;
        this.avgThroughputKbps = avgThroughputKbps;
        this.lastFrameSizeBytes = lastFrameSizeBytes;
        this.lastSendDurationMs = lastSendDurationMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientStatsSnapshot)) {
            return false;
        }
        ClientStatsSnapshot clientStatsSnapshot = (ClientStatsSnapshot) o;
        // Two snapshots are equal only when all five counters match; a subclass instance can still
        // compare equal, because the test is instanceof.
        return this.framesSent == clientStatsSnapshot.framesSent && this.bytesSent == clientStatsSnapshot.bytesSent && this.avgThroughputKbps == clientStatsSnapshot.avgThroughputKbps && this.lastFrameSizeBytes == clientStatsSnapshot.lastFrameSizeBytes && this.lastSendDurationMs == clientStatsSnapshot.lastSendDurationMs;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. For example, framesSent 1
        // with every other field 0 gives 1, then 31, 961, 29791 and finally 923521.
        return (((((((Long.hashCode(this.framesSent) * 31) + Long.hashCode(this.bytesSent)) * 31) + Integer.hashCode(this.avgThroughputKbps)) * 31) + Integer.hashCode(this.lastFrameSizeBytes)) * 31) + Long.hashCode(this.lastSendDurationMs);
    }

    @Override
    public final String toString() {
        return "ClientStatsSnapshot(framesSent=" + this.framesSent + ", bytesSent=" + this.bytesSent + ", avgThroughputKbps=" + this.avgThroughputKbps + ", lastFrameSizeBytes=" + this.lastFrameSizeBytes + ", lastSendDurationMs=" + this.lastSendDurationMs + ")";
    }
}
