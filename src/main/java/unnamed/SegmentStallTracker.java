/*
 * Has no logic or locking of its own; every field is read and written directly by its user.
 */
package unnamed;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/**
 * The HLS rung's stall watch that HlsEventLogger keeps: the time of the last media segment load on
 * a monotonic clock, and whether the present stall was already reported.
 */
public final class SegmentStallTracker {
    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
     */
    public static final Function0<Long> MONOTONIC = SystemClock::elapsedRealtime;
    public Function0 clock;
    public long lastSegmentLoadMs;
    public boolean stallReported;
}
