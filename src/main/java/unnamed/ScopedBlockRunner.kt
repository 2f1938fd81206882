/*
 * Runs block(input) while a ScopeGuard is installed and the holder's handle is locked. The guard
 * pairs this runner's owner with the current coroutine's CancellableJob. On exit the guard is
 * removed and the handle is unlocked, even when block throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class ScopedBlockRunner(
        val owner: ScopeOwner,
        val scopeHolder: ScopeHolder,
        val block: suspend (Any?) -> Any?,
        val input: Any?
) : suspend (CoroutineScope2) -> Any? {
    override suspend fun invoke(receiver: CoroutineScope2): Any? {
        // A context without a ContextKey element throws NullPointerException here.
        val owner = receiver.coroutineContext[ContextKey]!! as CancellableJob
        val guard = ScopeGuard(this.owner, owner)
        scopeHolder.install(guard)
        val handle = scopeHolder.handle
        handle.lock()
        return try {
            block(input)
        } finally {
            try {
                // Clear the active guard only while it is still this one.
                val active = scopeHolder.activeGuard
                // If another guard has replaced this one, the loop stops and leaves that guard in
                // place.
                while (!active.compareAndSet(guard, null) && active.get() === guard) {
                }
            } finally {
                // Unlocking sits in an inner finally, so it still runs if clearing the guard
                // throws.
                handle.unlock(null)
            }
        }
    }
}
