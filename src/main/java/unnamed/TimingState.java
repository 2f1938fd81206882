/*
 * Plain public fields that are all zero at construction and are written directly by callers, with
 * no locking.
 */
package unnamed;

/** Timing of a running animation: when it started, its top velocity and the last frame time (read by SnapshotValues). */
public final class TimingState {
    public long startTimeNanos;
    public float maxVelocity;
    public long lastTimeNanos;
}
