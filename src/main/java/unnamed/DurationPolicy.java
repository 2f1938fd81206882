/*
 * Fixed-duration policy: getDuration returns the nanoseconds it was built with, and selectResult
 * gives no delay on attempt 1 and a delayed retry on every other attempt.
 */
package unnamed;

public final class DurationPolicy implements DurationSpec {
    public final long durationNanos;

    public DurationPolicy(long durationNanos) {
        this.durationNanos = durationNanos;
    }

    @Override
    public final long getDuration() {
        return this.durationNanos;
    }

    @Override
    public final RetryPolicy selectResult(RetryContext retryContext) {
        return retryContext.attempt == 1 ? RetryPolicy.NO_DELAY : RetryPolicy.DELAYED_RETRY;
    }
}
