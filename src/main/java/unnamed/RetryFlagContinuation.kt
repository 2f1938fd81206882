/*
 * Builds a result for a boolean flag. Variant 0 runs one policy attempt, and any other variant
 * snapshots the policy state. A true flag replaces the retry count with the delayer's next delay.
 */
package unnamed

internal class RetryFlagContinuation(
    private val policy: RetryPolicy,
    private val retryCount: Int,
    private val variant: Byte
) : suspend (Boolean) -> Any {

    override suspend fun invoke(flag: Boolean): Any {
        var count = retryCount
        if (variant.toInt() == 0) {
            val outcome = try {
                policy.attempt(flag)
            }
            catch (exception: Throwable) {
                if (flag) {
                    // In variant 0 the count is replaced only when the attempt throws.
                    count = policy.delayer().nextDelay()
                }
                FailureOutcome(exception, count)
            }
            return FlaggedOutcome(outcome, flag)
        }
        else {
            val snapshotValue = policy.state.value.collectValue(SnapshotRequest(3, null))
            if (flag) {
                count = policy.delayer().nextDelay()
            }
            // A null snapshot is given a hash of 0.
            return Snapshot(snapshotValue, snapshotValue?.hashCode() ?: 0, count)
        }
    }
}
