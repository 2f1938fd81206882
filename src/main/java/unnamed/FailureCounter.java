package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Consecutive failed health checks of the stream watchdog. */
public final class FailureCounter {
    public final AtomicInteger failures = new AtomicInteger(0);

    public final void reset() {
        this.failures.set(0);
    }
}
