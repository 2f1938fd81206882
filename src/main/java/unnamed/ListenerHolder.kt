/*
 * Runs a target handler against this holder inside a coroutine scope, with a running flag set
 * meanwhile; a static helper runs a batch's tasks in index order.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class ListenerHolder(
    private val store: ZoneLayout,
    private val handler: ListenerHandler,
    private var listener: Listener
) {
    private val tasks = StateHolder(4)
    private var running = false

    suspend fun runExclusive(target: ListenerHandler) {
        running = true
        // coroutineScope returns only after every coroutine that handle starts in it has finished.
        coroutineScope {
            target.handle(this@ListenerHolder)
        }
        running = false
    }

    companion object {
        @JvmStatic
        fun runAll(batch: TaskBatch) {
            val pending = batch.tasks
            for (i in 0 until pending.size) {
                pending[i].run()
            }
        }
    }
}
