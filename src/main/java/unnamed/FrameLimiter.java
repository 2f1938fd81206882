/*
 * Throttles frames by their capture timestamp to the rate set with setRate, which defaults to 24
 * fps. reset lets the next frame through.
 */
package unnamed;

/** Lets frames through at most at the frame rate (by capture timestamp, ns). */
public final class FrameLimiter {
    private volatile long intervalNs = 1_000_000_000L / 24;
    /**
     * Long.MIN_VALUE stands for no frame yet, so the first call after construction or reset always
     * passes.
     */
    private long lastNs = Long.MIN_VALUE;

    public void setRate(int fps) {
        // An fps of 0 or less is treated as 1. At 30 fps the interval is 33,333,333 ns, and the
        // slack lowers the threshold to 29,999,999 ns.
        this.intervalNs = 1_000_000_000L / Math.max(1, fps);
    }

    public synchronized boolean allow(long timestampNs) {
        // A little slack (10%) keeps frames from a camera at exactly the rate from being dropped.
        if (this.lastNs != Long.MIN_VALUE && timestampNs - this.lastNs < this.intervalNs * 9 / 10) {
            return false;
        }
        this.lastNs = timestampNs;
        return true;
    }

    public synchronized void reset() {
        this.lastNs = Long.MIN_VALUE;
    }
}
