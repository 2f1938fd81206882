/*
 * Waits for a detection window to open and then close, and links the newest video recorded around
 * that window to the detection event stored under the session id. Each wait is capped at 600000
 * ms, and a timeout ends the run without logging. A matching event is rewritten under the storage
 * lock and persisted. It is pushed to the notifier only after the lock is released, and any thrown
 * failure is logged as a warning.
 */
package unnamed

import com.zenrevan.lenscast.capture.DetectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class ClipLinkageContinuation(
    private val coordinator: DetectionCoordinator,
    private val clipMonitor: ClipMonitor,
    private val sessionId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val linkResult = runCatching {
            val startResult = withTimeoutOrNull(600000L, ClipQuery(coordinator, null, 1)) as? WindowStart
                ?: return
            // A non-null result that is not a WindowEnd throws here and is logged below.
            withTimeoutOrNull(600000L, ClipQuery(coordinator, null, 0)) as WindowEnd?
                ?: return

            // Both bounds are widened by 1000 ms, so a start of 5000 and a clock of 9000 accept
            // timestamps from 4000 to 10000 inclusive.
            val now = coordinator.clock() + 1000L
            val startBound = startResult.start - 1000L

            // Latest video recorded inside the detection window.
            clipMonitor.repository.index.value.filter { record ->
                record.type == MediaKind.VIDEO && record.timestamp >= startBound && record.timestamp <= now
            }.maxByOrNull { it.timestamp }
        }

        if (linkResult.isSuccess) {
            val match = linkResult.getOrNull()
            if (match != null) {
                val storage = coordinator.storage
                val transform = BoundTransform(match, 13)
                var updated: DetectionEvent? = null
                synchronized(storage.lock) {
                    val existingIndex = storage.events.indexOfFirst { it.id == sessionId }
                    // If no stored event has the session id, nothing is saved or pushed.
                    if (existingIndex >= 0) {
                        val event = transform(storage.events[existingIndex]) as DetectionEvent
                        val copy = storage.events.toMutableList()
                        copy[existingIndex] = event
                        storage.events = copy
                        storage.save()
                        updated = event
                    }
                }

                updated?.let { storage.notifier.push(it) }
            }
        }

        val watchFailure = linkResult.exceptionOrNull()
        if (watchFailure != null) {
            Strings.warn(
                "Clip linkage watch failed: ",
                watchFailure.message,
                "DetectionCoordinator"
            )
        }
    }
}
