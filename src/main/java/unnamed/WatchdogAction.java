/*
 * Four plain constants, each returned by some branch of WatchdogPolicy.decide.
 */
package unnamed;

/** What the watchdog loop does after a health check or a recovery attempt. */
public enum WatchdogAction {
    CONTINUE,
    RECOVER,
    RESET,
    FAIL
}
