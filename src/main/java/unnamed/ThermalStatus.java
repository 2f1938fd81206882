/*
 * Five heat levels, declared from coolest to hottest.
 */
package unnamed;

/** Device heat level, from PowerManager's thermal status (NONE..SHUTDOWN folded into five steps). */
public enum ThermalStatus {
    NORMAL,
    LIGHT,
    MODERATE,
    SEVERE,
    CRITICAL
}
