/*
 * When launched, the job first lets coordinator.triggerAlerts act on the shared actions list. It
 * then turns each action's key into a channel name and runs a DetectionDispatcher in the same
 * scope with the event data and coordinator.settings.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job an armed detection launches: the auto deterrence (siren/torch, under its cooldown) adds
 * to the actions taken, then the alert goes out on every channel and the event is logged
 * ([DetectionDispatcher]).
 */
class SlidingWindowKt6(
    private val eventType: DetectionKind,
    private val confidence: Double,
    private val zonesHit: List<String>,
    private val labels: List<String>,
    private val coordinator: DetectionCoordinator2,
    private val timestamp: Long,
    private val actions: ArrayList<AlertAction>,
    private val eventId: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.triggerAlerts(actions)
        // The channels are read only after triggerAlerts returns, so every action it added is
        // reported: one key per action, in list order, duplicates kept.
        val channels = ArrayList<String>()
        for (action in actions) {
            channels.add(action.key())
        }
        DetectionDispatcher(
            eventType, confidence, zonesHit, labels, coordinator, timestamp,
            coordinator.settings, channels, eventId
        ).invoke(scope)
    }
}
