/*
 * Follows one tracked entry through awaited input events and reports its end via shared flags:
 * stop for consumption or movement past the touch slop, finish for release.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class CameraPollLoop(
    private val stopFlag: BooleanRef,
    private val finishFlag: BooleanRef,
    private val target: MeasureScope
) : suspend (CoroutineScope2) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope2) {
        var acc = 0L
        while (true) {
            val snapshot = BuilderUtils.awaitEvent(scope) as SelectionInput
            val entry = snapshot.changes.firstOrNull { WhipUtils.longEquals(it.id, target.id) }
            // events without the tracked entry are skipped
            if (entry != null) {
                if (entry.isConsumed()) {
                    stopFlag.value = true
                    return
                }
                acc = OffsetResult.plus(acc, HttpExecutor.positionChange(entry, false))
                val budget = scope.configuration().touchSlop()
                // Changes are summed across events, so small moves can together pass the slop;
                // this runs before the release check, so a release that also passes it sets stop,
                // not finish.
                if (OffsetResult.distance(acc) > budget) {
                    stopFlag.value = true
                    return
                }
                if (!entry.pressed) {
                    finishFlag.value = true
                    return
                }
            }
        }
    }
}
