/*
 * Opens a child scope under the reference's parent job, launches a listener in it, and lets
 * callers wait up to a timeout for a signal through a registered CompletionCallback. Each waiter
 * is added before waiting and removed afterwards; close cancels the scope.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class TimedSignalWaiter(reference: NodeReference, tag: String?) : AutoCloseable {
    val scope: TaskScope
    val waiters: CopyOnWriteArrayList<CompletionCallback>

    init {
        val context = (reference.value as TxContext).context
        val parent = reference.variant as ParentJob
        scope = CloseableUtils.createScope(FlowUtils.plusContext(context, ScopeJobHandle(parent)))
        waiters = CopyOnWriteArrayList<CompletionCallback>()
        CoroutineBuilders.launch(scope, null, null, Listener(reference, tag, this, null, 9.toByte()), 3)
    }

    suspend fun awaitSignal(timeoutMs: Long): Boolean {
        val waiter = CompletionCallback()
        waiters.add(waiter)
        val signaled = EffectBlock.withTimeoutOrNull(timeoutMs, SignalAwaitBlock(waiter, null, 0.toByte()))
        waiters.remove(waiter)
        // A null result counts as timed out.
        return signaled != null
    }

    override fun close() {
        CloseableUtils.cancelScope(scope, null)
    }
}
