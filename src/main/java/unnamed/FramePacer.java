/*
 * Decides when the next MJPEG frame may go out and publishes the rate in force. update derives
 * nextTick from fps and StreamStats.overallQuality. tryAcquire compares the time since lastFrameAt
 * against nextTick. setPaused forces a publish whenever the pause state flips.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Paces the MJPEG frames: fps is the target rate and frameInterval its period in ms; nextTick is
 * the period in force, which falls behind the target while the viewers are badly served (from
 * StreamStats). frameRateFlow publishes the rate in force (0 while paused).
 */
public final class FramePacer {
    public final StreamStats streamStats;
    public volatile int fps = 24;
    public volatile long frameInterval = 1000L / 24;
    /**
     * 1000 / 24 is 41 ms by integer division.
     */
    public volatile long nextTick = 1000L / 24;
    public final AtomicBoolean paused = new AtomicBoolean(false);
    private final pc6 rate = qc6.a(24);
    public final y45 frameRateFlow = y45.Companion.of(this.rate);
    public volatile long lastFrameAt;

    public FramePacer(StreamStats streamStats) {
        this.streamStats = streamStats;
    }

    /**
     * Recomputes the period in force from the target and the viewers' quality and publishes the
     * rate. With force false the rate is published only when it changed.
     */
    public final void update(boolean force) {
        int rate;
        if (this.paused.get()) {
            // While paused, nextTick keeps its old value; tryAcquire refuses frames by checking
            // paused itself.
            rate = 0;
        } else {
            float factor;
            switch (this.streamStats.overallQuality()) {
                case FAIR:
                    factor = 0.75f;
                    break;
                case POOR:
                    factor = 0.5f;
                    break;
                case CRITICAL:
                    factor = 0.33f;
                    break;
                default:
                    factor = 1.0f;
                    break;
            }
            // At 24 fps, POOR gives (int)(24 × 0.5) = 12, so nextTick is 83 ms. CRITICAL gives
            // (int)(24 × 0.33) = 7, so nextTick is 142 ms. max keeps the rate at least 1, so 1000
            // / rate never divides by zero.
            rate = Math.max(1, (int) (this.fps * factor));
            this.nextTick = 1000L / rate;
        }
        // With force set, the value is written even when it is unchanged.
        if (force || ((Number) this.rate.getValue()).intValue() != rate) {
            this.rate.setValue(rate);
        }
    }

    /** True when a frame taken at nowMs is due; the frame then counts as sent. */
    public final boolean tryAcquire(long nowMs) {
        // lastFrameAt starts at 0, so the first frame passes once nowMs is at least nextTick.
        if (this.paused.get() || nowMs - this.lastFrameAt < this.nextTick) {
            return false;
        }
        this.lastFrameAt = nowMs;
        return true;
    }

    public final void setPaused(boolean paused) {
        // getAndSet returns the old value, so only a real change recomputes the rate. Calling
        // setPaused(true) twice does the work once.
        if (this.paused.getAndSet(paused) != paused) {
            update(true);
        }
    }
}
