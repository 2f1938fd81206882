/*
 * Builds a Snapshot: a holder starts with the repository's value, queued callbacks update it
 * through an UpdateScope, and the run is marked finished under the waiter's lock.
 */
package unnamed

class ListTaskRunner(private val repository: RetryPolicy, private val group: CaptureSession) {
    private suspend operator fun invoke(): Snapshot {
        val waiter = CompletionWaiter()
        val finished = rr3()
        val current = vr3()
        current.i = repository.readSnapshot(true).value

        val scope = UpdateScope(waiter, finished, current, repository)
        group.extra?.forEach { it(scope) }
        // Clearing the list means each queued callback runs only once.
        group.extra = null

        waiter.lock()
        try {
            finished.i = true
        } finally {
            waiter.unlock(null)
        }

        val value = current.i
        // A null value hashes to 0.
        val hash = value?.hashCode() ?: 0
        val versions = repository.versionSource()
        val intValue = versions.version()
        return Snapshot(value, hash, intValue)
    }
}
