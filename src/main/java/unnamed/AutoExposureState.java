/*
 * Five auto-exposure states, from UNKNOWN through METERING and CONVERGED to LOCKED.
 */
package unnamed;

public enum AutoExposureState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
