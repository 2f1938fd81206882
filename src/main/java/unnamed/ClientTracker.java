/*
 * Tracks one web-stream viewer. onFrame updates its counters and feeds the sliding one-second
 * window that FpsMeter uses for the frame rate. onFrame and the meter's methods each synchronize
 * on their own object, so the counters and the window stay consistent when several threads call
 * them.
 */
package unnamed;

/** One viewer of the web stream: who it is, how many frames and bytes it got, its recent frame rate. */
public final class ClientTracker {
    public final String id;
    public final String address;
    public final FpsMeter fpsMeter = new FpsMeter();
    public final long connectedAt;
    public int frameCount;
    public long bytesSent;
    public long lastSeen;

    public ClientTracker(String id, String address) {
        this.id = id;
        this.address = address;
        // connectedAt and lastSeen start out equal, so a client that never receives a frame
        // reports its connect time as last seen.
        this.connectedAt = System.currentTimeMillis();
        this.lastSeen = this.connectedAt;
    }

    /** Counts one frame of the given size sent to this client. */
    public synchronized void onFrame(int bytes) {
        long now = System.currentTimeMillis();
        this.frameCount++;
        this.bytesSent += bytes;
        this.lastSeen = now;
        // The same now is used for lastSeen and for the meter, so both record the same time for
        // the frame.
        this.fpsMeter.mark(now);
    }

    /** Frames counted in the last second. */
    public static final class FpsMeter {
        private final java.util.ArrayDeque<Long> marks = new java.util.ArrayDeque<>();

        public synchronized void mark(long now) {
            this.marks.addLast(now);
            trim(now);
        }

        public synchronized long count() {
            trim(System.currentTimeMillis());
            return this.marks.size();
        }

        private void trim(long now) {
            // Drops marks more than 1000 ms older than now; a mark exactly 1000 ms old stays. With
            // marks 0, 500 and 1200 and now at 1200, only 0 is dropped, which leaves a count of 2.
            while (!this.marks.isEmpty() && now - this.marks.peekFirst() > 1000L) {
                this.marks.removeFirst();
            }
        }
    }
}
