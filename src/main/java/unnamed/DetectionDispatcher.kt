package unnamed

import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.core.DetectionAlert
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Sends one alert through every available channel. It records which channels accepted it, awaits
 * those deliveries, then appends an event naming them.
 */
class DetectionDispatcher(
    val sourceLabel: DetectionTarget,
    val confidence: Double,
    val boxes: List<Any>,
    val zones: List<Any>,
    val services: DetectionCoordinator,
    val timestamp: Long,
    val settingsHolder: AppSettings,
    val deliveredChannels: ArrayList<String>,
    val sessionId: String,
    completion: Continuation<Any?>?
) : ContinuationImpl2(2, completion), Function2<Any?, Any?, Any?> {

    var savedContext: Any? = null
    var resumed = false
    var lastResultMessage: String? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as DetectionDispatcher).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        // The same list object goes to the copy, so channels added during invokeSuspend are
        // visible to anyone holding deliveredChannels.
        val channels = deliveredChannels
        val session = sessionId
        val instance = DetectionDispatcher(
            sourceLabel, confidence, boxes, zones, services, timestamp,
            settingsHolder, channels, session, completion as Continuation<Any?>
        )
        instance.savedContext = value
        return instance
    }

    override fun invokeSuspend(result: Any?): Any? {
        val payload = Unit
        val scope = savedContext as LaunchScope?
        val suspended = COROUTINE_SUSPENDED
        val session = sessionId
        val label = sourceLabel
        val channels = deliveredChannels
        val hub = services
        val snapshotPath: String?

        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            snapshotPath = lastResultMessage
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            var captured: Any?
            try {
                // Snapshot failures are caught so the alert is still sent, just with a null
                // snapshot path.
                val source = hub.snapshotSource.get() as SnapshotSource?
                captured = DetectionCoordinator.storeSnapshot(source?.latestFrame())
            } catch (e: Throwable) {
                captured = ResultFailure(e)
            }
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
            // The webhook URL setting is parsed on every dispatch, so edits apply to the next
            // alert.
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
                // Both ends of the window are quiet. With start 22 and end 6, hours 22 to 23 and 0
                // to 6 are silent and hour 12 notifies. With start 9 and end 17, hours 9 through
                // 17 are silent. Equal start and end means no quiet window.
                val hour = hub.currentHour()
                // Notify unless the current hour lies inside the enabled quiet window (which may wrap midnight)
                if (!quietEnabled || quietStart == quietEnd ||
                    (if (quietStart < quietEnd) quietStart > hour || hour > quietEnd else hour < quietStart && hour > quietEnd)
                ) {
                    val notifier = hub.localNotifier.get() as LocalNotifier?
                    if (notifier != null && notifier.show(label, this.boxes, snapshotPath)) {
                        channels.add("notify")
                    }
                }
            }

            // State is saved before the only suspension point. On resume, snapshotPath is read
            // back from lastResultMessage.
            savedContext = scope
            lastResultMessage = snapshotPath
            resumed = true
            if (hub.awaitDeliveries(channels, this) === suspended) {
                return suspended
            }
        }

        val eventTime = timestamp
        val detections = boxes
        val eventZones = zones
        var written: Any?

        try {
            // Record the event with the channels that confirmed delivery
            val log = hub.eventLog
            // The event is written after deliveries are awaited, so its channel list holds only
            // channels that reported success above.
            val targetId = label.identifier()
            val channelList = CollectionHelpers.toList(channels)
            log.append(
                DetectionEvent(
                    session,
                    targetId,
                    "lenscast",
                    eventTime,
                    snapshotPath,
                    channelList,
                    detections,
                    eventZones
                )
            )
            written = payload
        } catch (e: Throwable) {
            // Event log failures are logged, not rethrown
            written = ResultFailure(e)
        }

        // The dispatcher returns Unit whether or not the log write failed.
        val error = Results.exceptionOrNull(written)
        if (error != null) {
            Strings.printColored("Event log write failed: ", error.message, "DetectionCoordinator")
        }

        return payload
    }
}
