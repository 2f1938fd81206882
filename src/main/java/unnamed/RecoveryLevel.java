/*
 * Declared from mildest to hardest, so ordinal order matches escalation order.
 */
package unnamed;

/** How hard a stream recovery goes: SOFT, then MEDIUM (server restart and camera rebind), then HARD. */
public enum RecoveryLevel {
    SOFT,
    MEDIUM,
    HARD
}
