package unnamed

import android.util.Log

import com.zenrevan.lenscast.MainApplication


class MainApplicationTask(
    private val application: MainApplication,
    completion: kotlin.coroutines.Continuation<*>?,
    private val stateIndex: Byte,
) : suspend (Any?) -> Any? {
    /** The value is the coroutine's scope for 1 to 3 and the recovery level for 0 and 5. */
    override suspend fun invoke(value: Any?): Any? {
        return when (stateIndex.toInt()) {
            1, 2, 3 -> Log.w("MainApplication", "Application task $stateIndex has no body yet (MainApplicationTask2.kt)")

            // Re-arms the relaunch; a failure is only logged.
            4 -> {
                // runCatching also catches CancellationException, so a cancellation here is
                // logged, not rethrown.
                val error =
                    runCatching {
                        val value = application.wakeLockLazy.value as ResumeController
                        value.onTrigger(ResumeTrigger.Relaunch)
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

            // 0 and 5: recover the streaming session at the given level; only 5 returns the result.
            else -> {
                val taskScope = value as RecoveryLevel
                val handler = application.streamingSession()
                val result = handler.recover(taskScope)
                if (stateIndex.toInt() == 0) Unit else result
            }
        }
    }
}
