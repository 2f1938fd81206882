package unnamed

import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.core.DetectionAlert
import com.zenrevan.lenscast.streaming.model.DailyCountDto
import com.zenrevan.lenscast.streaming.model.DetectionStatsResponseDto
import com.zenrevan.lenscast.streaming.model.DetectionTestResponseDto
import com.zenrevan.lenscast.streaming.model.LabeledCountDto
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * The detection routes beside the event list (WebApiStack.detectionTest): GET /api/detection/stats
 * counts the stored events by type (last 24 h, last 7 days, all time), per day for the last 7 days
 * and by zone and label; POST /api/detection/test sends a TEST alert through each alert channel
 * of the coordinator (webhook, MQTT, push, the local notification when it is on) and names the
 * channels that took it.
 */
class DetectionApi(
    @JvmField val store: DetectionEventStore,
    /** Gives the app's DetectionCoordinator2 (null while there is none). */
    @JvmField val coordinator: ValueSource
) : ApiRoutes {
    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, "/api/detection/stats") { _, _, _ ->
            ApiRouter.json(DetectionStatsResponseDto::class.java, stats(System.currentTimeMillis()))
        }
        router.add(HttpMethod.POST, "/api/detection/test") { _, _, _ ->
            ApiRouter.json(DetectionTestResponseDto::class.java, sendTestAlert())
        }
    }

    fun stats(now: Long): DetectionStatsResponseDto {
        @Suppress("UNCHECKED_CAST")
        val events = store.events as List<DetectionEvent>
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val days = (6 downTo 0).map { dayFormat.format(now - it * DAY_MS) }
        val perDay = LinkedHashMap<String, Int>().apply { days.forEach { put(it, 0) } }
        for (event in events) {
            val day = dayFormat.format(event.timestampMs)
            perDay[day]?.let { perDay[day] = it + 1 }
        }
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

    fun sendTestAlert(): DetectionTestResponseDto {
        val hub = coordinator.get() as DetectionCoordinator2? ?: return DetectionTestResponseDto(false, emptyList())
        val channels = ArrayList<String>()
        val snapshot = runCatching {
            (hub.snapshotSource.get() as SnapshotSource?)?.latestFrame()?.let { DetectionCoordinator2.encodeSnapshot(it) }
        }.getOrNull()
        val alert = DetectionAlert(
            DetectionKind.TEST, 0.0, emptyList(), emptyList(), hub.cameraIndex.get() as Int?, snapshot,
            (hub.clock.get() as Number).toLong()
        )
        if (hub.webhookSender.send(alert, UrlList.parse(hub.settings.webhookUrls.state.value as String))) {
            channels.add("webhook")
        }
        val mqtt = hub.mqttPublisher.get() as MqttAlertPublisher?
        if (mqtt != null && mqtt.publishAlert(alert)) {
            channels.add("mqtt")
        }
        val push = hub.pushNotifier.get() as WebPushSender?
        if (push != null && push.enqueueAlert(alert, null, false)) {
            channels.add("push")
        }
        if (hub.settings.notificationsEnabled.state.value as Boolean) {
            val notifier = hub.localNotifier.get() as LocalNotifier?
            if (notifier != null && notifier.show(DetectionKind.TEST, emptyList(), snapshot)) {
                channels.add("notify")
            }
        }
        runBlocking { hub.awaitDeliveries(channels) }
        return DetectionTestResponseDto(true, channels)
    }

    companion object {
        const val DAY_MS = 24L * 60 * 60 * 1000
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
