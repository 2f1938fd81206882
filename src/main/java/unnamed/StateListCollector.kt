/*
 * Coroutine body that collects the owner's flow into a StateCollector built from the snapshot list
 * and mode, suspending while the flow runs.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class StateListCollector(private val owner: Cursor2, private val list: SnapshotStateList<Any>, private val mode: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.flow.collect(StateCollector(list, mode))
    }
}
