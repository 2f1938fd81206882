/*
 * Keeps a per-target tick counter and reports, on each call to dueTargets, which targets have
 * reached their limit. Every call advances the counters, so dueTargets must be called exactly once
 * per tick. The counter map belongs to the scheduler, and a target's counter goes back to zero
 * when it is reported.
 */
package unnamed

/** What [DeviceConnection] polls besides its event stream. */
enum class PollTarget { STATUS }

/**
 * Decides, once per tick, which targets are due: each target every `periods[target]` ticks.
 * While the event stream is fresh it already carries the status, so polls are spaced
 * [FRESH_FACTOR] times wider.
 */
class PollScheduler(private val periods: Map<PollTarget, Int>) {
    private val ticksSince = HashMap<PollTarget, Int>()

    fun dueTargets(fresh: Boolean): Set<PollTarget> {
        val due = LinkedHashSet<PollTarget>()
        for ((target, period) in periods) {
            val ticks = (ticksSince[target] ?: 0) + 1
            // With period 3, a target is due every third call while stale, and every thirtieth
            // while fresh. The count carries over when fresh changes: a stored count of 5 is due
            // on the next stale call, because 6 >= 3. A period of 0 or less makes the target due
            // on every call.
            val limit = if (fresh) period * FRESH_FACTOR else period
            if (ticks >= limit) {
                due.add(target)
                ticksSince[target] = 0
            } else {
                ticksSince[target] = ticks
            }
        }
        return due
    }

    companion object {
        const val FRESH_FACTOR = 10
    }
}
