/*
 * Builds a detection test alert, sends it through every route the coordinator offers, and answers
 * with JSON that names the routes that succeeded. The coordinator is fetched fresh on each call
 * from the provider held in spannable. The Moshi adapter sits behind a lazy in spanState and is
 * built on first use. The private extensions below only rename coordinator fields and calls.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.core.DetectionAlert
import com.zenrevan.lenscast.streaming.model.DetectionTestResponseDto
import com.squareup.moshi.JsonAdapter
import unnamed.DetectionKind as DetectionType
import unnamed.MqttAlertPublisher as MqttPublisher

/**
 * The detection test alert (POST /api/detection/test, which DetectionApi answers with it):
 * StateHolder's kind 2 (WebApiStack
 * holds it as detectionTest). [spannable] gives the app's DetectionCoordinator2, [spanState] the
 * answer's JSON adapter, made on first use.
 */
class StateHolder2 {
  @JvmField val kind: Byte
  @JvmField var spannable: Any? = null
  @JvmField var spanState: Any? = null

  /**
   * Always sets kind 2. sendTestAlert casts both untyped fields back to these types, so they must
   * not be reassigned to anything else.
   */
  constructor(provider: ValueSource) {
    kind = 2
    spannable = provider
    val initializer = { MoshiHolder.moshi.adapter(DetectionTestResponseDto::class.java) }
    spanState = SynchronizedLazy(initializer)
  }

  suspend fun sendTestAlert(): Any? {
    val adapterLazy = spanState as SynchronizedLazy
    val coordinator = (spannable as ValueSource).get() as DetectionCoordinator2?
    if (coordinator != null) {
      val settings = coordinator.settings
      val channels = ArrayList<String>()
      val type = DetectionType.TEST
      val timestamp = (coordinator.timestampProvider.get() as Number).toLong()
      // The value read from cameraIndex may be null and goes into the alert as it is.
      val count = coordinator.countProvider.get() as Int?
      val snapshot = runCatching {
        // Any failure here yields a null snapshot instead of failing the test: a missing source or
        // frame through the !!, or an encoding error.
        val frameSource = coordinator.frameProvider.get() as SnapshotSource?
        DetectionCoordinator2.encodeSnapshot(frameSource?.latestFrame()!!)
      }.getOrNull() as String?
      val alert = DetectionAlert(
          type, 0.0, emptyList(), emptyList(), count, snapshot, timestamp)
      // channels lists only the routes that reported success. The response gives that list.
      val webhookDispatcher = coordinator.webhookDispatcher
      // The webhook route gets a one-element list holding the current webhookUrls value.
      if (webhookDispatcher.dispatch(
          alert, listOf(settings.webhookUrl.state.value as String))) {
        channels.add(AlertChannel.WEBHOOK.key())
      }
      val mqtt = coordinator.mqttProvider.get() as MqttPublisher?
      if (mqtt != null && mqtt.publish(alert)) {
        channels.add(AlertChannel.MQTT.key())
      }
      // Called with no event id and with no clip available.
      val push = coordinator.pushProvider.get() as WebPushSender?
      if (push != null && push.send(alert, null, false)) {
        channels.add(AlertChannel.PUSH.key())
      }
      // Local notification is the only route gated by a setting.
      if (settings.notificationsEnabled.state.value as Boolean) {
        val notifier = coordinator.notifierProvider.get() as LocalNotifier?
        if (notifier != null &&
            notifier.show(DetectionType.TEST, emptyList(), alert.snapshot)) {
          channels.add(AlertChannel.NOTIFY.key())
        }
      }
      // Example: the webhook fails, MQTT and push succeed, and notifications are off; the log and
      // the response then list mqtt and push, in the order the routes were tried.
      Log.d("DetectionCoordinator", "Test alert dispatched: " + channels)
      // Success is true whenever a coordinator exists, even when no route succeeded and channels
      // is empty.
      return (adapterLazy.value as JsonAdapter<DetectionTestResponseDto>)
          .toJson(DetectionTestResponseDto(true, channels))
    }
    // Without a coordinator the response reports failure and names no channels.
    return (adapterLazy.value as JsonAdapter<DetectionTestResponseDto>)
        .toJson(DetectionTestResponseDto(false, emptyList()))
  }
}

// The names kind 2 gives the coordinator's services and their calls (see DetectionHub.kt).
private val DetectionCoordinator2.timestampProvider: ValueSource get() = clock

/**
 * Each of these getters reads the coordinator's field on every use, and nothing is cached.
 */
private val DetectionCoordinator2.countProvider: ValueSource get() = cameraIndex

private val DetectionCoordinator2.frameProvider: ValueSource get() = snapshotSource

private val DetectionCoordinator2.webhookDispatcher: WebhookSender get() = webhookSender

private val DetectionCoordinator2.mqttProvider: ValueSource get() = mqttPublisher

private val DetectionCoordinator2.pushProvider: ValueSource get() = pushNotifier

private val DetectionCoordinator2.notifierProvider: ValueSource get() = localNotifier

private val DetectionSettings.webhookUrl get() = webhookUrls

private val DetectionAlert.snapshot: String? get() = snapshotJpegBase64

private fun WebhookSender.dispatch(alert: DetectionAlert, urls: List<String>): Boolean = send(alert, urls)

private fun MqttPublisher.publish(alert: DetectionAlert): Boolean = publishAlert(alert)

private fun WebPushSender.send(alert: DetectionAlert, eventId: String?, clipAvailable: Boolean): Boolean =
    enqueueAlert(alert, eventId, clipAvailable)

/** The alert channels a test alert names in its answer: WEBHOOK gives "webhook". */
private enum class AlertChannel {
  WEBHOOK,
  MQTT,
  PUSH,
  NOTIFY;

  // Kotlin's lowercase() ignores the device locale, so the keys are always webhook, mqtt, push and
  // notify.
  fun key(): String = name.lowercase()
}
