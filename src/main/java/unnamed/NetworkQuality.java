/*
 * Ordinals run from EXCELLENT at 0 to CRITICAL at 4, so a larger ordinal means worse service.
 */
package unnamed;

/** How well the stream's clients are being served, best first. */
public enum NetworkQuality {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    CRITICAL
}
