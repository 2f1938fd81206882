package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * Provides a shared [Mutex]. The lock is obtained via [acquireLock], which returns a
 * [LockHandle] for it.
 */
class LockProvider {
    private val mutex: Mutex = Mutex()

    /** Suspends until the mutex is locked and returns a lock handle for it. */
    suspend fun acquireLock(): LockHandle {
        // Kotlin's Mutex is not reentrant: a second acquireLock suspends until the first lock is
        // released.
        mutex.lock()
        return LockHandle(mutex)
    }
}
