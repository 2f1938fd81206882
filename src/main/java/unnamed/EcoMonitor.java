package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The sound monitor: while active it keeps the microphone capture running (even when live audio
 * is paused) and hands each measured level (0..100) to its listener.
 */
public final class EcoMonitor {
    public final Function1 listener;
    public volatile boolean active;

    public EcoMonitor(Function1 listener) {
        this.listener = listener;
    }

    public final void onLevel(double level) {
        if (this.active) {
            this.listener.invoke(level);
        }
    }
}
