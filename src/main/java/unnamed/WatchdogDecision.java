/*
 * The immutable result of WatchdogPolicy.decide. Every field is fixed at construction, and
 * toString prints the fields in constructor order.
 */
package unnamed;

/**
 * One decision of {@link WatchdogPolicy}: the action, the state to enter (null keeps the current
 * one), the wait before a recovery, its level, and whether the stored error is cleared.
 */
public final class WatchdogDecision {
    public final WatchdogAction action;
    public final WatchState nextState;
    /**
     * Zero except on RECOVER, where decide sets at most 60000, for example 8000 for attempt 3.
     */
    public final long backoffMs;
    /**
     * Null in every decision except RECOVER.
     */
    public final RecoveryLevel recovery;
    /**
     * Only the reset after a healthy check that follows failures sets this to true.
     */
    public final boolean clearError;

    public WatchdogDecision(WatchdogAction action, WatchState nextState, long backoffMs, RecoveryLevel recovery, boolean clearError) {
        this.action = action;
        this.nextState = nextState;
        this.backoffMs = backoffMs;
        this.recovery = recovery;
        this.clearError = clearError;
    }

    @Override
    public final String toString() {
        return "WatchdogDecision(action=" + this.action + ", nextState=" + this.nextState + ", backoffMs=" + this.backoffMs + ", recovery=" + this.recovery + ", clearError=" + this.clearError + ")";
    }
}
