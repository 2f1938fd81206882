/*
 * Runs one short job per call against services taken fresh from the application, with the mode
 * chosen at construction. The scope-taking invoke ignores its scope and delegates, so both call
 * shapes share one dispatch. Modes 2 and 3 log their outcome under the MainApplication tag. Modes
 * 4 to 7 return whatever the service call gives. A mode outside 2 to 7 throws
 * IllegalArgumentException on each call, not at construction.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The application's one-shot suspend tasks, picked by [mode]. Callers invoke it without arguments
 * (HeartbeatController, ResumeController) or as a `suspend (CoroutineScope) -> Any?` block (the
 * camera restart watcher); both run the same task.
 * - 2: heartbeat health probe -> [HealthRead] (healthy, serverOnlyMode).
 * - 3: restarts the streaming session's camera after its settings changed; a camera the camera
 *   screen opened takes the changed settings as it is.
 * - 4: in-process soft restart: hard recovery of the streaming session.
 * - 5: whether streams resume on boot (setting resume_streams_on_boot) -> Boolean.
 * - 6 / 7: whether the web / RTSP stream was running before the relaunch (state journal) -> Boolean.
 */
class AppStartupTask(
    private val application: MainApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? =
        when (mode.toInt()) {
            2 -> {
                val manager = application.streamingManager()
                // Server-only: the server runs but no live output uses the camera, so there is no
                // camera session to rebind.
                val serverOnly = !manager.isAnyActive()
                // health() is asked only while the server runs, and a stopped server reports
                // failure without it. A null failure is the only healthy case: a running server
                // with health() null gives HealthRead(true, serverOnly).
                val failure = if (manager.isRunning()) application.streamWatchdog().health() else "server not running"
                if (failure != null) Log.w("MainApplication", "Heartbeat probe failed: $failure")
                HealthRead(failure == null, serverOnly)
            }

            3 -> {
                val session = application.cameraSession()
                // Camera binding belongs to the main thread. The camera the camera screen opened
                // takes the settings as the view model's apply gives them (its zoom and torch stay).
                withContext(Dispatchers.Main) {
                    if (session.isEnabled()) session.reinitialize()
                    else application.cameraProvider().applySettings(application.cameraUiState().shutterState.value)
                }
                Log.d("MainApplication", "Camera restarted for changed camera settings")
                Unit
            }

            4 -> application.streamingSession().recover(RecoveryLevel.HARD)

            5 -> application.settings().get(RESUME_ON_BOOT)

            6 -> application.networkMonitor().currentState().web

            7 -> application.networkMonitor().currentState().rtsp

            else -> throw IllegalArgumentException("No startup task for mode $mode")
        }

    companion object {
        /**
         * Shared by every instance through the companion object and built once.
         */
        val RESUME_ON_BOOT = SettingsStore.booleanSetting("resume_streams_on_boot", true)
    }
}
