/*
 * Runs a block while the current job is registered with the registry, and holds the registry's
 * waiter for the whole call. Both are released afterwards, whether the block returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ScopedJobContinuation(
    private val owner: DispatchMode,
    private val provider: Registry,
    private val block: suspend (Any?) -> Any?,
    private val value: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws if the scope's context has no Job.
        val job = scope.coroutineContext[Job]!!
        val registration = Registration(owner, job)
        provider.register(registration)
        val waiter = provider.waiter
        waiter.acquire()

        try {
            try {
                return block(value)
            } finally {
                // Clear the slot only while it still holds this registration.
                val slot = provider.slot
                // The loop stops once the slot is cleared or holds another value, so a newer
                // registration is left in place.
                while (!slot.compareAndSet(registration, null) && slot.get() === registration) {
                }
            }
        } finally {
            // Runs even when the block or the slot clearing throws, so the waiter is always
            // completed.
            waiter.complete(null)
        }
    }
}
