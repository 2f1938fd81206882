package unnamed

import kotlinx.coroutines.sync.Mutex

class MutexGuard(
    name: String
) {
    val mutex = Mutex()
    val counter = CounterHolder(0.toByte())
    val runner = SuspendTask2(TaskHolder(2, null, 3), 7)

    fun count(): Int? {
        val get = counter.count.get()
        return get
    }

    // Holds the mutex while the block runs and returns the block's result.
    suspend fun <T> withLock(block: suspend () -> T): T {
        // lock is called outside the try, so if locking fails or is cancelled, the finally block
        // never calls unlock on a mutex that was not taken.
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    // Runs the block whether or not the mutex was free; unlocks only if it was taken here.
    suspend fun <T> withTryLock(block: suspend (acquired: Boolean) -> T): T {
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            if (acquired) mutex.unlock()
        }
    }
}
