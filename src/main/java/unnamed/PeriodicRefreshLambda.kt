/*
 * Refreshes the tracker and publishes its current value every 30 seconds until cancelled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PeriodicRefreshLambda(private val owner: RefreshController) {
    private suspend fun runRefresh() {
        while (true) {
            owner.tracker.refresh()
            // Publishing after refresh sends the value from this pass.
            owner.publisher().publish(owner.tracker.state.current.value)
            delay(30000L)
        }
    }

    /**
     * Wraps whatever inbox.m returns.
     */
    private suspend fun runFetch(): ResultUnwrapper {
        return ResultUnwrapper(owner.inbox.m())
    }

    private suspend fun runDispatch() {
        withContext(jj2.a, ControllerTask(owner, null, 9))
    }
}
