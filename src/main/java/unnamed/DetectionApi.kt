/*
 * Registers two routes and computes the stats from one snapshot of the store's events. stats takes
 * the current time as a parameter, so a fixed time gives repeatable results, and day buckets are
 * dated in the device's default time zone. The test route blocks its request thread until the
 * alert call returns.
 */
package unnamed

import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.streaming.model.DailyCountDto
import com.zenrevan.lenscast.streaming.model.DetectionStatsResponseDto
import com.zenrevan.lenscast.streaming.model.LabeledCountDto
import fi.iki.elonen.NanoHTTPD
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * The detection routes beside the event list (WebApiStack.detectionTest): GET /api/detection/stats
 * counts the stored events by type (last 24 h, last 7 days, all time), per day for the last 7 days
 * and by zone and label; POST /api/detection/test answers with the test alert
 * (StateHolder2.sendTestAlert).
 */
class DetectionApi(
    @JvmField val store: DetectionEventStore,
    /** Gives the app's DetectionCoordinator2 (null while there is none). */
    @JvmField val coordinator: ValueSource
) : ApiRoutes {
    /** The test alert (StateHolder2), over the same coordinator. */
    private val testAlert = StateHolder2(coordinator)

    override fun register(router: ApiRouter) {
        // The current time is read once per request, so every window in one response uses the same
        // now.
        router.add(HttpMethod.GET, "/api/detection/stats") { _, _, _ ->
            ApiRouter.json(DetectionStatsResponseDto::class.java, stats(System.currentTimeMillis()))
        }
        // runBlocking holds the request thread until the alert finishes; its result is cast to
        // String for the response body.
        router.add(HttpMethod.POST, "/api/detection/test") { _, _, _ ->
            ApiRouter.json(NanoHTTPD.Response.Status.OK, runBlocking { testAlert.sendTestAlert() } as String)
        }
    }

    fun stats(now: Long): DetectionStatsResponseDto {
        @Suppress("UNCHECKED_CAST")
        val events = store.events as List<DetectionEvent>
        // A new formatter on every call, since SimpleDateFormat instances are not thread-safe.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Seven day keys, oldest first: it = 6 gives the date six days before now, and it = 0
        // gives today.
        val days = (6 downTo 0).map { dayFormat.format(now - it * DAY_MS) }
        // All seven days start at 0, so days with no events still appear, in order.
        val perDay = LinkedHashMap<String, Int>().apply { days.forEach { put(it, 0) } }
        for (event in events) {
            val day = dayFormat.format(event.timestampMs)
            // An event outside the seven days has no key and is skipped, because the let only runs
            // for a day already present.
            perDay[day]?.let { perDay[day] = it + 1 }
        }
        // The cut-offs are strict: an event exactly 24 h old counts in the 7-day and all-time
        // groups but not the last-day group. Zones and labels are flattened across events, and a
        // null list counts as none.
        return DetectionStatsResponseDto(
            countByType(events.filter { it.timestampMs > now - DAY_MS }),
            countByType(events.filter { it.timestampMs > now - 7 * DAY_MS }),
            countByType(events),
            perDay.map { DailyCountDto(it.key, it.value) },
            events.size,
            top(events.flatMap { (it.zones ?: emptyList<Any?>()) as List<*> }),
            top(events.flatMap { (it.labels ?: emptyList<Any?>()) as List<*> })
        )
    }

    companion object {
        /**
         * 86,400,000 ms.
         */
        const val DAY_MS = 24L * 60 * 60 * 1000
        /**
         * At most five zones and five labels are reported; for example, labels person, car,
         * person, dog rank person 2, then car 1 before dog 1 by name. Non-string entries are
         * dropped.
         */
        const val TOP = 5

        private fun countByType(events: List<DetectionEvent>): Map<String, Int> =
            events.groupingBy { it.type }.eachCount()

        /** The most frequent values, most first (ties by name), at most TOP. */
        private fun top(values: List<*>): List<LabeledCountDto> =
            values.filterIsInstance<String>().groupingBy { it }.eachCount().entries
                .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
                .take(TOP).map { LabeledCountDto(it.key, it.value) }
    }
}
