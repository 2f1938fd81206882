/*
 * add appends under the lock and evict removes samples from the front only, so it relies on
 * samples being added in non-decreasing time order: a late, older sample behind a newer one
 * survives eviction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Samples of the last 5 s for one stream, oldest first. The clock gives the current time in ms;
 * evict drops samples that have left the window. Guarded by lock.
 */
public final class SlidingWindow {
    public static final long WINDOW_MS = 5000L;
    public final Object lock = new Object();
    public final Function0 clock;
    public final EventQueue samples = new EventQueue();

    public SlidingWindow(Function0 clock) {
        this.clock = clock;
    }

    public final void add(long timeMs, long bytes, double weight) {
        synchronized (this.lock) {
            this.samples.addLast(new WindowSample(timeMs, bytes, weight));
        }
    }

    public final void evict(long nowMs) {
        synchronized (this.lock) {
            // A sample goes when timeMs <= nowMs - 5000: at nowMs 12000, a sample at 7000 is
            // removed and one at 7001 stays.
            while (!this.samples.isEmpty() && ((WindowSample) this.samples.peekFirst()).timeMs <= nowMs - WINDOW_MS) {
                this.samples.removeFirst();
            }
        }
    }
}
