/*
 * Keeps the HLS output's process-wide state in static fields. Finished segments come in through
 * addSegment, markRequested stamps each playlist fetch by a player, and isActive and isReady
 * answer from that state. addSegment and reset synchronize on the class, so sequence numbers and
 * trimming stay in step. segments is a concurrent deque, so readers can iterate it without the
 * lock. reset restarts numbering at 0.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.jvm.functions.Function2;

/**
 * Shared state of the HLS live output: the web stream's start, the DVR depth (maxFailures, 0..120
 * segments kept), the segmenter and the segments made so far (numbered from 0 since the last
 * reset), when a player last asked for the playlist, and the callback told about each encoded send
 * (bytes, ms).
 */
public final class ClockUtils {
    /** A player that fetched the playlist within this window counts as watching. */
    public static final long ACTIVE_WINDOW_MS = 10_000L;

    public static final WallClock clock = new WallClock();
    public static volatile boolean webActive;
    /**
     * Holds -1 until something sets a start time.
     */
    public static volatile long webStartTime = -1L;
    public static volatile int maxFailures;
    public static volatile Function2 encodedSinkCallback;
    /**
     * -1 means no playlist request has arrived yet, and isActive treats that as inactive.
     */
    public static volatile long lastRequestMs = -1L;
    public static final ConcurrentLinkedDeque<Segment> segments = new ConcurrentLinkedDeque<>();
    public static final HlsSegmenter segmenter = new HlsSegmenter();
    /**
     * Guarded by the class lock; it is only read and incremented inside addSegment and reset.
     */
    private static long nextSequence;

    private ClockUtils() {
    }

    /** Drops every segment, so players start again from the next keyframe. */
    public static synchronized void reset() {
        segments.clear();
        segmenter.reset();
        nextSequence = 0L;
    }

    /** Keeps a finished segment, dropping the oldest beyond the DVR depth (at least 3 for a live playlist). */
    public static synchronized void addSegment(byte[] data, long durationUs) {
        segments.addLast(new Segment(nextSequence++, durationUs, data));
        // The depth is never below 3: a maxFailures of 0 keeps 3 segments and 120 keeps 120, with
        // older segments removed from the head.
        int keep = Math.max(3, maxFailures);
        while (segments.size() > keep) {
            segments.pollFirst();
        }
    }

    public static void markRequested() {
        // A plain volatile write with no lock, so the last caller's time wins.
        lastRequestMs = ((Number) clock.now()).longValue();
    }

    /** True while a player fetched the playlist recently. */
    public static boolean isActive() {
        long last = lastRequestMs;
        // With last at 5000 ms, now at 14999 counts as active because 9999 < 10000, while now at
        // 15000 does not.
        return last >= 0L && ((Number) clock.now()).longValue() - last < ACTIVE_WINDOW_MS;
    }

    /** True once a segment is there to serve. */
    public static boolean isReady() {
        return !segments.isEmpty();
    }

    /** A closed MPEG-TS segment: its media sequence number, duration and bytes. */
    public static final class Segment {
        public final long sequence;
        public final long durationUs;
        public final byte[] data;

        public Segment(long sequence, long durationUs, byte[] data) {
            this.sequence = sequence;
            this.durationUs = durationUs;
            this.data = data;
        }
    }

    /** Wall-clock milliseconds. */
    public static final class WallClock {
        public Object now() {
            // The time is boxed as a Long in an Object, so callers cast it through Number.
            return System.currentTimeMillis();
        }
    }
}
