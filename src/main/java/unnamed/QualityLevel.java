/*
 * Declaration order runs from best to worst: ordinal 0 is EXCELLENT and ordinal 4 is CRITICAL.
 */
package unnamed;

/**
 * Connection quality grades of adaptive streaming, best first.
 */
public enum QualityLevel {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    CRITICAL;
}
