/*
 * Delivers one detection alert to each configured channel and then records it in the event log. A
 * snapshot of the latest frame is encoded first. The alert then goes to the webhook, MQTT, push
 * and local notification senders in that order, and each channel that reports success is appended
 * to deliveredChannels. The local notifier is reached only when notifications are enabled and the
 * current minute falls outside the quiet window. After deliveries are awaited, the list is copied
 * into a DetectionEvent.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.core.DetectionAlert
import kotlinx.coroutines.CoroutineScope

class DetectionDispatcher(
    val sourceLabel: DetectionTarget,
    val confidence: Double,
    val boxes: List<String>,
    val zones: List<String>,
    val services: DetectionCoordinator2,
    val timestamp: Long,
    val settingsHolder: AppSettings,
    val deliveredChannels: ArrayList<String>,
    val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = sessionId
        val label = sourceLabel
        val channels = deliveredChannels
        val hub = services
        val snapshotPath: String?

        run {
            var captured: Any?
            try {
                val source = hub.snapshotSource.get() as SnapshotSource?
                captured = source?.latestFrame()?.let { DetectionCoordinator2.encodeSnapshot(it) }
            } catch (e: Throwable) {
                captured = ResultFailure(e)
            }
            // A missing source, a missing frame or a caught failure all give a null snapshot path.
            snapshotPath = (if (captured !is ResultFailure) captured else null) as String?
            val cameraIndex = hub.cameraIndex.get() as Int?

            val alert = DetectionAlert(
                label, confidence, boxes, zones,
                cameraIndex,
                snapshotPath,
                timestamp
            )

            val webhook = hub.webhookSender
            val hubSettings = settingsHolder
            // The webhook URL setting is read as one string and split by UrlList.parse; the
            // channel counts as delivered only if send returns true.
            if (webhook.send(alert, UrlList.parse(hubSettings.webhookUrls.state.value as String))) {
                channels.add("webhook")
            }
            val mqtt = hub.mqttPublisher.get() as MqttAlertPublisher?
            if (mqtt != null && mqtt.publishAlert(alert)) {
                channels.add("mqtt")
            }
            val push = hub.pushNotifier.get() as WebPushSender?
            if (push != null && push.enqueueAlert(alert, session, channels.contains("recording"))) {
                channels.add("push")
            }
            if (hubSettings.notificationsEnabled.state.value as Boolean) {
                val quietEnabled = hubSettings.quietHoursEnabled.state.value as Boolean
                val quietStart = (hubSettings.quietHoursStart.state.value as Number).toInt()
                val quietEnd = (hubSettings.quietHoursEnd.state.value as Number).toInt()
                // Both ends of the window (minutes of the day) are quiet. With start 1320 (22:00)
                // and end 360 (06:00), 23:00 and 03:00 are silent and 12:00 notifies. With start
                // 540 and end 1020, 09:00 through 17:00 are silent. Equal start and end means no
                // quiet window.
                val hour = hub.currentMinuteOfDay()
                // Notify unless the current minute lies inside the enabled quiet window (which may wrap midnight)
                if (!quietEnabled || quietStart == quietEnd ||
                    (if (quietStart < quietEnd) quietStart > hour || hour > quietEnd else hour < quietStart && hour > quietEnd)
                ) {
                    val notifier = hub.localNotifier.get() as LocalNotifier?
                    if (notifier != null && notifier.show(label, this.boxes, snapshotPath)) {
                        channels.add("notify")
                    }
                }
            }

            // Called after every send step and before the event is written, with the list of
            // confirmed channels.
            hub.awaitDeliveries(channels)
        }

        val eventTime = timestamp
        val detections = boxes
        val eventZones = zones
        var written: Any?

        try {
            // Record the event with the channels that confirmed delivery
            val log = hub.eventLog
            val targetId = label.identifier()
            // toList takes a copy, so later changes to the shared list do not alter the logged
            // event.
            val channelList = channels.toList()
            log.add(
                DetectionEvent(
                    session,
                    targetId,
                    "lenscast",
                    eventTime,
                    snapshotPath,
                    channelList,
                    detections,
                    eventZones,
                    null,
                    null
                )
            )
            written = Unit
        } catch (e: Throwable) {
            // Event log failures are logged, not rethrown
            written = ResultFailure(e)
        }

        // Only a failure value carries an exception. A successful write leaves written as Unit,
        // and nothing is logged.
        val error = (written as? ResultFailure)?.exception
        if (error != null) {
            Log.w("DetectionCoordinator", "Event log write failed: " + error.message)
        }
    }
}
