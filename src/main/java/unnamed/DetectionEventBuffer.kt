/*
 * Merges each batch into the held list by rebuilding an ordered map keyed by id, then trimming
 * from the front. Every write holds lock, and items is replaced rather than modified, so a list
 * already read from it does not change later.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.RemoteDetectionEvent

/**
 * The detection events received from one device, newest last, at most [capacity]. An event that
 * arrives twice (from the stream and from a poll) is kept once, by id.
 */
class DetectionEventBuffer(private val capacity: Int = 200) {
    val lock = Any()

    var items: List<RemoteDetectionEvent> = emptyList()
        private set

    fun clear() {
        synchronized(lock) { items = emptyList() }
    }

    fun append(events: List<*>) {
        synchronized(lock) {
            val byId = LinkedHashMap<String, RemoteDetectionEvent>()
            for (event in items) byId[event.id] = event
            for (event in events) {
                // An element that is not a RemoteDetectionEvent throws ClassCastException and
                // leaves items unchanged, because items is assigned only at the end.
                event as RemoteDetectionEvent
                // Removing first moves a repeated id to the end, so a re-sent event counts as
                // newest and keeps its latest contents.
                byId.remove(event.id)
                byId[event.id] = event
            }
            // Example: capacity 200 with 150 held and 80 new ids leaves the last 200, dropping the
            // 30 oldest.
            items = byId.values.toList().takeLast(capacity)
        }
    }
}
