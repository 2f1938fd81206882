/*
 * Because the field is volatile, one thread can write lastPtsUs and others can read it without
 * locking.
 */
package unnamed;

/** Presentation time in microseconds of the last sample sent on one RTSP track; -1 before the first. */
public final class TrackTiming {
    public volatile long lastPtsUs = -1L;
}
