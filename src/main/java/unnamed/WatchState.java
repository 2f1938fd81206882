/*
 * Five plain constants; WatchdogPolicy.decide picks MONITORING, RECOVERING, COOLDOWN or FAILED.
 */
package unnamed;

/** The stream watchdog's state: idle until a watch starts, then monitoring, recovering, cooling down or failed. */
public enum WatchState {
    IDLE,
    MONITORING,
    RECOVERING,
    COOLDOWN,
    FAILED
}
