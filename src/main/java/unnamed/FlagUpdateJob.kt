/*
 * Turns each observed Boolean into an automation event, firing only on a change from the value
 * held in ref.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import kotlin.coroutines.Continuation

/**
 * Watches a Boolean state for the automation: kind 0 is charging (charging_changed), kind 1 is
 * streaming (streaming_changed). [ref] holds the last value seen; a new value fires the trigger.
 */
class FlagUpdateJob(
    @JvmField val ref: BooleanRef,
    @JvmField val starter: StreamStarter,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // value must be a Boolean, otherwise the cast throws ClassCastException.
        val now = value as Boolean
        val previous = ref.value
        // An unchanged value fires nothing; on a change ref is updated first, then the event gets
        // (new, previous), e.g. ref false and value true gives (true, false).
        if (now != previous) {
            ref.value = now
            // Any kind other than 0 counts as streaming.
            val trigger = if (kind.toInt() == 0) AutomationTriggerKind.CHARGING_CHANGED else AutomationTriggerKind.STREAMING_CHANGED
            starter.session.fireEvent(trigger, now, previous)
        }
        return Unit
    }
}
