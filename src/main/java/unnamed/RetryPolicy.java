/*
 * Holds three settings: a delay, a retry flag and a completeWithoutFailure flag. The constructor
 * refuses to combine completeWithoutFailure with retrying.
 */
package unnamed;

public final class RetryPolicy {
    public final short delayMs;
    public final boolean shouldRetry;
    public final boolean completeWithoutFailure;

    public static final RetryPolicy NO_DELAY = new RetryPolicy(0L, false, false);
    public static final RetryPolicy DELAYED_RETRY = new RetryPolicy(500L, true, false);
    public static final RetryPolicy FAIL_FAST;

    static {
        new RetryPolicy(100L, true, false);
        FAIL_FAST = new RetryPolicy(0L, false, true);
    }

    public RetryPolicy(long delayMs, boolean shouldRetry, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        // The delay is narrowed to a short, so only values up to 32767 ms keep their value; the
        // constants 0, 100 and 500 all fit.
        this.delayMs = (short) delayMs;
        if (completeWithoutFailure) {
            StreamUtils.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
