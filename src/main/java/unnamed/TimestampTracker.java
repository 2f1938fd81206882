/*
 * Holds a last timestamp: Long.MIN_VALUE from the no-argument constructor, 0 otherwise.
 */
package unnamed;

public final class TimestampTracker {
    public long lastTimestamp;

    public TimestampTracker() {
        this.lastTimestamp = Long.MIN_VALUE;
    }

    public TimestampTracker(int i) {
    }
}
