/*
 * Picks retry intervals and collects repeated failures. getRetryIntervalMs and getBackoffMs read a
 * connectivity checker kept in firstException. recordFailure uses that same field to keep the
 * first failure, and it rethrows the failures together once a short deadline passes. The large
 * negative constant marks both time fields as unset.
 */
package unnamed;

import android.os.SystemClock;

public final class RetryBackoff {

    // Holds the connectivity checker for the interval methods and the pending failure for recordFailure.
    public Object firstException;
    public long backoffResetTimeMs;
    public long nextCheckTimeMs;

    public RetryBackoff() {
        backoffResetTimeMs = -9223372036854775807L;
        nextCheckTimeMs = -9223372036854775807L;
    }

    /**
     * When disconnected the answer is always 700. Otherwise the first call starts the clock, and
     * the interval widens with time since then: for example, 150000 ms elapsed falls past 120000
     * but within 300000, giving 2000.
     */
    public int getRetryIntervalMs() {
        if (!((ConnectivityChecker) firstException).isConnected()) {
            return 700;
        }
        long now = SystemClock.uptimeMillis();
        if (nextCheckTimeMs == -9223372036854775807L) {
            nextCheckTimeMs = now;
        }
        long elapsed = now - nextCheckTimeMs;
        if (elapsed <= 120000L) {
            return 1000;
        }
        if (elapsed <= 300000L) {
            return 2000;
        }
        return 4000;
    }

    /**
     * Returns backoffResetTimeMs capped at 10000 when disconnected or 1800000 when connected; a
     * zero or negative value (including the unset marker) yields the cap itself.
     */
    public int getBackoffMs() {
        if (!((ConnectivityChecker) firstException).isConnected()) {
            long elapsed = backoffResetTimeMs;
            return elapsed > 0 ? Math.min((int) elapsed, 10000) : 10000;
        }
        long elapsed2 = backoffResetTimeMs;
        return elapsed2 > 0 ? Math.min((int) elapsed2, 1800000) : 1800000;
    }

    public void recordFailure(Exception exception) {
        long now = SystemClock.elapsedRealtime();
        if (firstException == null) {
            firstException = exception;
        }
        // A deadline 200 ms ahead is set only when no activity is started, checked under
        // AppState.lock; while an activity is started, failures keep accumulating without a
        // deadline.
        if (backoffResetTimeMs == -9223372036854775807L) {
            boolean anyActivityStarted;
            synchronized (AppState.lock) {
                anyActivityStarted = AppState.startedActivityCount > 0;
            }
            if (!anyActivityStarted) {
                backoffResetTimeMs = now + 200L;
            }
        }
        // Once the deadline has passed, later failures are attached as suppressed to the first
        // one. The state is then reset before throwing, so the next failure starts a fresh round.
        if (backoffResetTimeMs != -9223372036854775807L && now >= backoffResetTimeMs) {
            if (firstException != exception) {
                ((Exception) firstException).addSuppressed(exception);
            }
            Exception pending = (Exception) firstException;
            firstException = null;
            backoffResetTimeMs = -9223372036854775807L;
            nextCheckTimeMs = -9223372036854775807L;
            throw sneakyThrow(pending);
        }
        nextCheckTimeMs = now + 50;
    }

    public RetryBackoff(int unused) {}

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
