/*
 * Holds per-source settings and run flags, starting with a 30-second timeout, a 10,000 ms delay
 * and a window whose scale is zero; only lastEmitTime is non-volatile.
 */
package unnamed;

public final class BackoffState {

    public volatile int timeoutSeconds;
    public volatile long delayMillis;
    public final Window window;
    public final ChannelCallback source;

    public volatile Subscriber subscriber;
    public volatile boolean paused;
    public volatile boolean stopped;
    public long lastEmitTime;

    public BackoffState(ChannelCallback source) {
        this.source = source;
        this.timeoutSeconds = 30;
        this.delayMillis = 10000L;
        Window w = new Window();
        w.scale = (double) 0.0f;
        this.window = w;
    }
}
