/*
 * Holds whether an interval capture is running and how many captures have completed, as an
 * immutable value whose equality and hash use both fields.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

/**
 * Status of an interval capture session.
 */
@JsonClass(generateAdapter = true)
public final class IntervalCaptureStatusDto {
    public final boolean running;
    public final int completedCaptures;

    public IntervalCaptureStatusDto(boolean running, int completedCaptures) {
        this.running = running;
        this.completedCaptures = completedCaptures;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntervalCaptureStatusDto)) return false;
        IntervalCaptureStatusDto other = (IntervalCaptureStatusDto) o;
        return running == other.running && completedCaptures == other.completedCaptures;
    }

    @Override
    public final int hashCode() {
        // The hash combines the two fields 31-style: running true with 5 completed captures gives
        // 31 * 1231 + 5 = 38166.
        int result = Boolean.hashCode(running);
        result = 31 * result + Integer.hashCode(completedCaptures);
        return result;
    }

    @Override
    public final String toString() {
        // The field running is printed under the label isRunning, which matches the JSON key the
        // adapter uses.
        return "IntervalCaptureStatusDto(isRunning=" + running + ", completedCaptures=" + completedCaptures + ")";
    }
}
