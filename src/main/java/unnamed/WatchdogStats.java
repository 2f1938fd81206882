/*
 * An immutable snapshot of watchdog figures. A change makes a new instance through copyWith, which
 * takes each field either from the arguments or from the old snapshot.
 */
package unnamed;

/** What the stream watchdog last saw: clients, bytes served, stream start, last recovery and check, last error. */
public final class WatchdogStats {
    public final int activeClients;
    public final long bytesServed;
    public final long streamStartTime;
    public final long lastRecoveryTime;
    public final long lastCheckTime;
    public final String lastError;

    public WatchdogStats(int activeClients, long bytesServed, long streamStartTime, long lastRecoveryTime, long lastCheckTime, String lastError) {
        this.activeClients = activeClients;
        this.bytesServed = bytesServed;
        this.streamStartTime = streamStartTime;
        this.lastRecoveryTime = lastRecoveryTime;
        this.lastCheckTime = lastCheckTime;
        this.lastError = lastError;
    }

    /**
     * The starting snapshot: every count and time is 0, and there is no error.
     */
    public WatchdogStats() {
        this(0, 0L, 0L, 0L, 0L, null);
    }

    /** copy(): each bit of mask, from bit 0 in argument order, keeps that value of stats. */
    public static WatchdogStats copyWith(WatchdogStats stats, int activeClients, long bytesServed, long streamStartTime, long lastRecoveryTime, long lastCheckTime, String lastError, int mask) {
        // Example: mask 62 sets bits 1 to 5, so only activeClients comes from the arguments, and
        // mask 63 returns an equal copy of stats. Mask 0 takes all six arguments, and because
        // stats is only read for set bits, it may then be null.
        return new WatchdogStats(
                (mask & 1) != 0 ? stats.activeClients : activeClients,
                (mask & 2) != 0 ? stats.bytesServed : bytesServed,
                (mask & 4) != 0 ? stats.streamStartTime : streamStartTime,
                (mask & 8) != 0 ? stats.lastRecoveryTime : lastRecoveryTime,
                (mask & 16) != 0 ? stats.lastCheckTime : lastCheckTime,
                (mask & 32) != 0 ? stats.lastError : lastError);
    }

    /**
     * Prints every field, showing lastError as null when there is none.
     */
    @Override
    public final String toString() {
        return "WatchdogStats(activeClients=" + this.activeClients + ", bytesServed=" + this.bytesServed + ", streamStartTime=" + this.streamStartTime + ", lastRecoveryTime=" + this.lastRecoveryTime + ", lastCheckTime=" + this.lastCheckTime + ", lastError=" + this.lastError + ")";
    }
}
