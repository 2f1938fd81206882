/*
 * Counts a session against a time limit, using a new daemon java.util.Timer each time start arms a
 * limit. start, stop and the firing task share the object's lock. Before calling back, the task
 * checks that its timer is still the armed one, so a stopped or re-armed count never fires an old
 * limit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The time limit of a live streaming session: start(limitMs) arms it, and onLimitReached runs
 * once when the limit passes while it is still armed; stop() disarms it.
 */
public final class SessionTimer {
    public final Function0 onLimitReached;
    /**
     * -1 marks not armed. It is volatile so that elapsedMillis can read it without taking the
     * lock.
     */
    public volatile long startedAt = -1L;
    private java.util.Timer timer;

    public SessionTimer(Function0 onLimitReached) {
        this.onLimitReached = onLimitReached;
    }

    /** Arms the limit; 0 or less means no limit. Re-arming restarts the count. */
    public final synchronized void start(long limitMs) {
        stop();
        this.startedAt = System.currentTimeMillis();
        if (limitMs <= 0L) {
            return;
        }
        java.util.Timer armed = new java.util.Timer("SessionTimer", true);
        this.timer = armed;
        armed.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                synchronized (SessionTimer.this) {
                    // A task whose timer was replaced by stop or by a later start finds a
                    // different value here and returns without calling back.
                    if (SessionTimer.this.timer != armed) {
                        return;
                    }
                    SessionTimer.this.timer = null;
                }
                armed.cancel();
                // The callback runs outside the lock, so other threads calling start or stop are
                // not held up while it runs. startedAt stays set, so elapsedMillis keeps counting
                // until stop.
                SessionTimer.this.onLimitReached.invoke();
            }
        }, limitMs);
    }

    public final synchronized void stop() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.startedAt = -1L;
    }

    /** Milliseconds since start, 0 when not armed. */
    public final long elapsedMillis() {
        long started = this.startedAt;
        return started < 0L ? 0L : System.currentTimeMillis() - started;
    }
}
