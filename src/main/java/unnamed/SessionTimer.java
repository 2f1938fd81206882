package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Times the live streaming session: started when an output goes live, stopped when the last one
 * ends; onTick gets the elapsed milliseconds once a second while it runs.
 */
public final class SessionTimer {
    public final Function1 onTick;
    public volatile long startedAt = -1L;
    private java.util.Timer timer;

    public SessionTimer(Function1 onTick) {
        this.onTick = onTick;
    }

    public final synchronized void start() {
        if (this.timer != null) {
            return;
        }
        this.startedAt = System.currentTimeMillis();
        this.timer = new java.util.Timer("SessionTimer", true);
        this.timer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                SessionTimer.this.onTick.invoke(elapsedMillis());
            }
        }, 1000L, 1000L);
    }

    public final synchronized void stop() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.startedAt = -1L;
    }

    /** Milliseconds since start, 0 when not running. */
    public final long elapsedMillis() {
        long started = this.startedAt;
        return started < 0L ? 0L : System.currentTimeMillis() - started;
    }
}
