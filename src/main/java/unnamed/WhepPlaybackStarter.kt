/*
 * Captures the lock arguments at construction; when invoked, it passes them in order to lock on
 * the controller from actions and suspends on await for the result it returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WhepPlaybackStarter(
    private val actions: ViewerRepository,
    private val seed: List<Any>,
    private val service: List<Any>,
    private val sourceWithId: List<Any>,
    private val adapter: LockBehavior,
    private val currentViewerIndex: ExposureMode,
    private val min: Long,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        actions.controller().lock(seed, service, sourceWithId, adapter, currentViewerIndex, min).await()
}
