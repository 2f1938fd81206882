/*
 * Launches a coroutine in the given scope that runs arm or disarm for each flow value; it keeps
 * running until its Job is cancelled, because collect never returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Calls [arm] whenever [flow] turns true and [disarm] whenever it turns false. */
class ArmingWatcher(
    private val flow: StateFlow<Boolean>,
    private val arm: () -> Unit,
    private val disarm: () -> Unit,
) {
    fun start(scope: CoroutineScope): Job =
        scope.launch {
            // Collection begins with the current value, so one callback runs right away; StateFlow
            // drops repeated equal values and may conflate fast toggles to the latest one.
            flow.collect { on -> if (on) arm() else disarm() }
        }
}
