/*
 * Compares each value with the last one kept in ref and passes real changes to the session as
 * battery or illuminance events.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import kotlin.coroutines.Continuation

/**
 * Watches a number for the automation: kind 0 is the battery level (battery_level), kind 1 the
 * illuminance (illuminance). [ref] holds the last value seen; a change is handed on with it, and
 * the rules fire on the change that crosses their threshold.
 */
class ValueUpdateJob(
    @JvmField val ref: MutableRef,
    @JvmField val starter: StreamStarter,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        val previous = ref.value
        // Uses equals, so a repeated 50 does nothing; 50 after 49 fires with value 50 and previous
        // 49.
        if (value != previous) {
            ref.value = value
            // A null is still stored, so the next non-null value fires with previous null.
            if (value != null) {
                // Any kind other than 0 means illuminance.
                val trigger = if (kind.toInt() == 0) AutomationTriggerKind.BATTERY_LEVEL else AutomationTriggerKind.ILLUMINANCE
                starter.session.fireEvent(trigger, value, previous)
            }
        }
        return Unit
    }
}
