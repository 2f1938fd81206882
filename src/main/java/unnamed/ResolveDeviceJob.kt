/*
 * A suspend function object that maps a detection to an automation trigger and fires it on
 * starter's session. kind must be 3, otherwise invoke throws IllegalStateException.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import com.zenrevan.lenscast.capture.DetectionEvent
import kotlin.coroutines.Continuation

/**
 * Kind 3: hands each detection event to the automation as its trigger (motion_detected,
 * sound_detected, tamper_detected); an event of another type is not a trigger.
 */
class ResolveDeviceJob(
    @JvmField val starter: StreamStarter,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        check(kind.toInt() == 3) { "No job for kind $kind" }
        // Both event shapes reduce to a type string, DetectionKind through wireName; any other
        // value gives null.
        val type = when (value) {
            is DetectionEvent -> value.type
            is DetectionKind -> value.wireName()
            else -> null
        }
        // Lowercasing first lets "Motion" or "MOTION" match; an unmatched type fires nothing.
        val trigger = when (type?.lowercase()) {
            "motion" -> AutomationTriggerKind.MOTION_DETECTED
            "sound" -> AutomationTriggerKind.SOUND_DETECTED
            "tamper" -> AutomationTriggerKind.TAMPER_DETECTED
            else -> null
        }
        if (trigger != null) starter.session.fireEvent(trigger, null, null)
        return Unit
    }
}
