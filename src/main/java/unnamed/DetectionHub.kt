/*
 * Exposes DetectionCoordinator2's services to its alert dispatcher as extension properties, each
 * returning one coordinator field or a shared source, plus helpers that read the coordinator's
 * clock as a minute of the day and wait for webhook delivery. The snapshot source is one object
 * shared by every coordinator, and each of its reads asks TestPatternCamera for a frame at that
 * moment. CoordinatorInitializer resolves the siren and torch services lazily, chosen by a kind
 * byte.
 */
package unnamed

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import standin.TestPatternCamera

/*
 * The detection coordinator as its alert dispatcher (DetectionDispatcher) reads it: each member
 * names the coordinator field that holds that service.
 */

/** The latest camera frame as a JPEG, for the alert snapshot. */
val DetectionCoordinator2.snapshotSource: ValueSource
    get() = SNAPSHOT_SOURCE

private val SNAPSHOT_SOURCE: ValueSource = object : ValueSource {
    // Each get() builds a new SnapshotSource. Its lambda yields null when TestPatternCamera has no
    // current camera, so the snapshot is absent rather than failing.
    override fun get(): Any = SnapshotSource { TestPatternCamera.current()?.nextJpeg(90) }
}

/** The battery level (percent, or null) reported with an alert. */
val DetectionCoordinator2.cameraIndex: ValueSource
    get() = dispatcherHolder

/**
 * The webhook channel's sender is the coordinator's alerts field, the same object that
 * awaitDeliveries flushes.
 */
val DetectionCoordinator2.webhookSender: WebhookSender
    get() = alerts

/** Gives the MQTT alert publisher (or null). */
val DetectionCoordinator2.mqttPublisher: ValueSource
    get() = zoneProvider

/** Gives the web push sender (or null). */
val DetectionCoordinator2.pushNotifier: ValueSource
    get() = soundProvider

/** Gives the local notifier (or null). */
val DetectionCoordinator2.localNotifier: ValueSource
    get() = motionProvider

/** The detection event log. */
val DetectionCoordinator2.eventLog: DetectionEventStore
    get() = sensorHub

/** The minute of the day by the coordinator's clock: 14:30 gives 870. */
fun DetectionCoordinator2.currentMinuteOfDay(): Int {
    val calendar = Calendar.getInstance()
    // The clock source yields a boxed number (WallClock gives a Long). Casting through Number
    // accepts any numeric box, while a non-number throws ClassCastException.
    calendar.setTimeInMillis((clock.get() as Number).toLong())
    // Calendar.getInstance uses the default time zone, so this is local time. For example, 23:59
    // gives 1439, the top of the 0..1439 range that the schedule and quiet-hours settings allow.
    return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
}

/**
 * Waits (at most 10 s) until the webhook posts queued for this alert have been sent; MQTT and
 * push queue on their own publishers' threads.
 */
suspend fun DetectionCoordinator2.awaitDeliveries(channels: List<String>) {
    // Only the webhook channel is awaited, so a channel list without "webhook" returns at once.
    if (channels.contains("webhook")) {
        // The flush runs on the IO dispatcher so a blocking wait does not hold the caller's
        // dispatcher. 10_000L is the limit in ms, and this call returns when flush does.
        withContext(Dispatchers.IO) { alerts.flush(10_000L) }
    }
}

/** The coordinator's lazies: kind 2 resolves the siren service, kind 3 the torch. */
class CoordinatorInitializer(private val coordinator: DetectionCoordinator2, private val kind: Byte) : () -> Any? {
    /**
     * kind is widened to Int for the match. Any kind other than 2 or 3 throws on invoke instead of
     * yielding null.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        2 -> coordinator.sirenProvider.get()
        3 -> coordinator.torchProvider.get()
        else -> throw IllegalArgumentException("No coordinator value for kind $kind")
    }
}

/** The coordinator's callback slot (kind 21). */
class CoordinatorCallback(@JvmField val kind: Byte)
