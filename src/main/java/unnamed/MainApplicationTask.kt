package unnamed

import android.util.Log

import com.zenrevan.lenscast.MainApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class MainApplicationTask(
    private val application: MainApplication,
    completion: kotlin.coroutines.Continuation<*>?,
    private val stateIndex: Byte,
) : suspend (Any?) -> Any? {
    /** The value is the coroutine's scope for 1 to 3 and what the task handler takes for 0 and 5. */
    override suspend fun invoke(value: Any?): Any? {
        return when (stateIndex.toInt()) {
            1 -> {
                val scope = value as CoroutineScope
                val q0 = application.settings().q0
                val collector = os3(scope, application, 0.toByte())
                // Collect suspends until the flow completes or the coroutine is cancelled.
                q0.collect(collector)
            }

            2 -> {
                val scope = value as CoroutineScope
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

            // Re-arms the relaunch; a failure is only logged.
            4 -> {
                // runCatching also catches CancellationException, so a cancellation here is
                // logged, not rethrown.
                val error =
                    runCatching {
                        val value = application.launchScheduler.value as LaunchScheduler
                        value.arm(LaunchReason.Relaunch)
                    }.exceptionOrNull()
                if (error != null) {
                    // Only the exception's class name is logged, not its message.
                    Log.w(
                        "MainApplication",
                        "Relaunch re-arm failed: ".plus(error.javaClass.simpleName),
                    )
                }
                Unit
            }

            // 0 and 5: hand the scope to the task handler; only 5 returns its result.
            else -> {
                val taskScope = value as TaskScope
                val handler = application.taskHandler()
                val result = handler.handle(taskScope)
                if (stateIndex.toInt() == 0) Unit else result
            }
        }
    }
}
