/*
 * An enum of the three choices the crash handler can make.
 */
package unnamed;

/**
 * What the crash handler does about a crash streak: arm a relaunch, relaunch after a back-off, or
 * leave it to the sticky service restart.
 */
public enum RelaunchDecision {
    ARM,
    BACKOFF,
    GIVE_UP_STICKY_ONLY
}
