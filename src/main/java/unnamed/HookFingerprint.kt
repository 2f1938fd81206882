package unnamed

import android.util.Log
import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Links the clip of a detection-started recording to its event: once the recording ends (waited
 * for at most 10 minutes), the newest video in the capture history taken inside the recording's
 * window (widened by 1 s each side) is written into the event as its clip.
 */
class HookFingerprint(
    private val coordinator: DetectionCoordinator2,
    private val history: CameraRepository2,
    private val eventId: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val linked = runCatching {
            val startedAt = (coordinator.clock.get() as Number).toLong() - 1000L
            withTimeoutOrNull(600_000L) {
                coordinator.recorder.recordingActive.state.first { !it }
            } ?: return
            val endedAt = (coordinator.clock.get() as Number).toLong() + 1000L
            @Suppress("UNCHECKED_CAST")
            val clip = (history.history.value as List<CaptureHistory>)
                .filter { it.type == MediaKind.VIDEO && it.timestamp in startedAt..endedAt }
                .maxByOrNull { it.timestamp } ?: return
            val store = coordinator.sensorHub
            synchronized(store.lock) {
                @Suppress("UNCHECKED_CAST")
                val events = store.events as List<DetectionEvent>
                val index = events.indexOfFirst { it.id == eventId }
                // Without an event of this id (not written yet, or pruned) nothing is changed.
                if (index >= 0) {
                    val e = events[index]
                    @Suppress("UNCHECKED_CAST")
                    fun strings(list: List<*>?): List<String> = list as List<String>
                    val updated = ArrayList<DetectionEvent>(events)
                    updated[index] = DetectionEvent(
                        e.id, e.type, e.source, e.timestampMs, e.snapshotJpegBase64,
                        strings(e.dispatchedActions), strings(e.zones), strings(e.labels), clip.id.toLongOrNull(), clip.fileName
                    )
                    store.events = updated
                    store.save()
                }
            }
        }
        val failure = linked.exceptionOrNull()
        if (failure != null) {
            Log.w("DetectionCoordinator", "Clip linkage watch failed: " + failure.message)
        }
    }
}
