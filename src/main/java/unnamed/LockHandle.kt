package unnamed

import kotlinx.coroutines.sync.Mutex

/** The handle [LockProvider.acquireLock] returns: the locked [Mutex] it holds. */
class LockHandle(val mutex: Mutex)
