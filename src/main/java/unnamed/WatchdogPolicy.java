/*
 * A stateless holder for decide, which builds each WatchdogDecision from its four arguments alone,
 * so equal inputs always give equal decisions.
 */
package unnamed;

/**
 * The stream watchdog's retry policy. SharedHelpers.createRecoveryState and
 * MediaUtils2.nextBackoffState hold the same rule under other names.
 */
public final class WatchdogPolicy {
    private WatchdogPolicy() {
    }

    /**
     * A known recovery result takes precedence over an error, and an error over the attempt count.
     * Attempts past maxRetries fail; otherwise the wait doubles from 2 s up to 60 s, SOFT for
     * attempts 1-2, MEDIUM for 3-4, HARD above.
     */
    public static WatchdogDecision decide(String failure, int attempts, int maxRetries, Boolean recovered) {
        // A recovery result ends the check whatever failure and attempts hold. True goes back to
        // MONITORING, and false waits in COOLDOWN.
        if (recovered != null) {
            if (recovered.booleanValue()) {
                return new WatchdogDecision(WatchdogAction.RESET, WatchState.MONITORING, 0L, null, false);
            }
            return new WatchdogDecision(WatchdogAction.CONTINUE, WatchState.COOLDOWN, 0L, null, false);
        }
        if (failure != null) {
            // When attempts equals maxRetries, the check still recovers; only the next attempt
            // fails.
            if (attempts > maxRetries) {
                return new WatchdogDecision(WatchdogAction.FAIL, WatchState.FAILED, 0L, null, false);
            }
            int shift = attempts - 1;
            // The shift is capped at 6. Attempt 1 waits 2000 and attempt 4 waits 16000. Attempt 6
            // computes 64000, which is clamped to 60000. Attempt 0 shifts by -1, and the product
            // wraps to 0.
            long delay = (1L << (shift > 6 ? 6 : shift)) * 2000L;
            return new WatchdogDecision(WatchdogAction.RECOVER, WatchState.RECOVERING, delay > 60000L ? 60000L : delay, attempts <= 2 ? RecoveryLevel.SOFT : attempts <= 4 ? RecoveryLevel.MEDIUM : RecoveryLevel.HARD, false);
        }
        // Healthy after failures: the episode ends, the counter and the stored error are cleared.
        if (attempts > 0) {
            return new WatchdogDecision(WatchdogAction.RESET, WatchState.MONITORING, 0L, null, true);
        }
        return new WatchdogDecision(WatchdogAction.CONTINUE, null, 0L, null, false);
    }
}
