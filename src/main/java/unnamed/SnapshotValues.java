/*
 * Immutable copy of three values read from a TimingState at construction, compared and hashed by
 * value.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotValues {
    public final long timeMs;
    
    public final float scale;
    
    public final long offsetMs;

    public SnapshotValues(TimingState state) {
        // timeMs takes state.startTimeNanos and offsetMs takes state.lastTimeNanos exactly as
        // stored; no unit conversion happens here.
        this.timeMs = state.startTimeNanos;
        this.scale = state.maxVelocity;
        this.offsetMs = state.lastTimeNanos;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotValues)) {
            return false;
        }

        SnapshotValues other = (SnapshotValues) obj;

        // scale is compared with ==, under which NaN never equals itself.
        return timeMs == other.timeMs && scale == other.scale && offsetMs == other.offsetMs;
    }

    public final int hashCode() {
        return Objects.hash(timeMs, scale, offsetMs);
    }
}
