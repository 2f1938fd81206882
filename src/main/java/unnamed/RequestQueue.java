/*
 * offer and take meet on lock. offer overwrites the slot and wakes any waiter. take loops until
 * the pacer admits the held frame or its deadline passes. clear empties the slot.
 */
package unnamed;

/**
 * The MJPEG frame queue: a single slot holding the newest camera frame (a newer one replaces an
 * unread one), taken by the JPEG encoder when the pacer says a frame is due.
 */
public final class RequestQueue {
    public final MicController micController;
    public final FramePacer pacer;
    private final Object lock = new Object();
    private FrameData latest;

    public RequestQueue(MicController micController, FramePacer pacer) {
        this.micController = micController;
        this.pacer = pacer;
    }

    /**
     * An unread frame is overwritten and lost, so a slow encoder gets the newest frame rather than
     * a backlog.
     */
    public final void offer(FrameData frame) {
        synchronized (this.lock) {
            this.latest = frame;
            this.lock.notifyAll();
        }
    }

    /**
     * Waits up to timeoutMs for a frame that is due by the pacer; null when none came. A frame
     * that is not due yet stays in the slot (a newer one may replace it).
     */
    public final FrameData take(long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (this.lock) {
            while (true) {
                long now = System.currentTimeMillis();
                if (this.latest != null && this.pacer.tryAcquire(now)) {
                    FrameData frame = this.latest;
                    // The slot is emptied so each frame is handed out only once.
                    this.latest = null;
                    return frame;
                }
                // Below, the wait is at least 1 ms because wait(0) would block until notified,
                // with no timeout.
                long left = deadline - now;
                if (left <= 0L) {
                    return null;
                }
                // Wake for a new frame, or when the next tick is due.
                this.lock.wait(Math.max(1L, Math.min(left, this.pacer.nextTick)));
            }
        }
    }

    public final void clear() {
        synchronized (this.lock) {
            this.latest = null;
        }
    }
}
