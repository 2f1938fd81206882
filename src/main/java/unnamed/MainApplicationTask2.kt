/*
 * Dispatches on stateIndex. For indices 1 to 3, invoke casts the argument to a CoroutineScope,
 * builds a collector with os3 from that scope and the application, and collects one flow into it,
 * suspending until collection ends. Index 1 collects settings().q0, index 2 the events of the
 * EventHub held in eventHub, and index 3 the combination of five settings flows with vs3(null).
 * Any other index returns Unit at once without reading the argument.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

// Modes 1 to 3 of MainApplicationTask, moved here until what they collect exists (settings().q0,
// eventHub/EventHub, webSetting..serverSetting, the os3 collector and vs3 flow). Not in the build.
private class MainApplicationTask2(private val application: MainApplication, private val stateIndex: Byte) {
    suspend fun invoke(value: Any?): Any? {
        return when (stateIndex.toInt()) {
            1 -> {
                // An argument that is not a CoroutineScope throws ClassCastException here.
                val scope = value as CoroutineScope
                val q0 = application.settings().q0
                val collector = os3(scope, application, 0.toByte())
                // Collect suspends until the flow completes or the coroutine is cancelled.
                q0.collect(collector)
            }

            2 -> {
                val scope = value as CoroutineScope
                // The cast throws ClassCastException if eventHub.value holds something other than
                // an EventHub.
                val events = (application.eventHub.value as EventHub).events
                val collector = os3(scope, application, 1.toByte())
                events.collect(collector)
            }

            3 -> {
                val scope = value as CoroutineScope
                // Combine emits only once all six flows have emitted, then again on each later
                // change.
                val combined =
                    combine(
                        application.settings().webSetting,
                        application.settings().rtspSetting,
                        application.settings().streamSetting,
                        application.settings().captureSetting,
                        application.settings().serverSetting,
                        vs3(null),
                    )
                // Each branch passes its own index to os3: 0, 1 and 2.
                val collector = os3(scope, application, 2.toByte())
                combined.collect(collector)
                Unit
            }
            else -> Unit
        }
    }
}
