/*
 * Compares each new viewer count with the stored flag and fires VIEWERS_CHANGED through the
 * starter's session, with new and old values, only when the flag flips.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import kotlin.coroutines.Continuation

/**
 * Watches the viewer count for the automation (viewers_changed): [ref] holds whether a viewer was
 * connected; the trigger fires when the first viewer connects or the last one leaves.
 */
class BooleanUpdateJob(
    @JvmField val ref: BooleanRef,
    @JvmField val starter: StreamStarter,
    completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        val connected = (value as Number).toInt() > 0
        val previous = ref.value
        // Counts 0, 1, 2, 0 fire twice: (true, false) at 1 and (false, true) at 0; the move to 2
        // fires nothing.
        if (connected != previous) {
            ref.value = connected
            starter.session.fireEvent(AutomationTriggerKind.VIEWERS_CHANGED, connected, previous)
        }
        return Unit
    }
}
