/*
 * Plain enum values with no data attached; callers branch on them.
 */
package unnamed;

/** Outcome of one push POST; only TRANSPORT_FAILURE counts toward the fan-out circuit breaker. */
public enum SendResult {
    DELIVERED,
    GONE,
    REJECTED,
    TRANSPORT_FAILURE
}
