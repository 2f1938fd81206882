/*
 * Combines the input with the owner's delay pre-processing, its tracker and its delay
 * post-processing, summing the partial durations into one result.
 */
package unnamed

internal class DelayedSumContinuation(private val owner: SumTracker) : suspend (DurationValue) -> DurationValue {

    override suspend fun invoke(value: DurationValue): DurationValue {
        val previous = owner.delay.preProcess(value)
        val remaining = value.sum(previous)

        val first = owner.tracker(remaining)
        val second = owner.delay.postProcess(remaining.sum(first), first)
        return value.sum(first.sum(second))
    }
}
