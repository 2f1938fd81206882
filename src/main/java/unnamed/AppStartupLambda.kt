package unnamed

import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.core.CrashMarkerJournal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Startup tasks of the application; the mode picks which one runs. Modes 1 to 3 (settings and
// status collectors) are kept in AppStartupLambda2.kt until the flows they combine exist.
class AppStartupLambda(
    val application: MainApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any mode other than 0 to 3 falls through to the delayed-launch branch.
        when (mode.toInt()) {
            0 -> {
                // Waits five minutes, then resets the crash counter.
                // 300_000 ms is 5 × 60 × 1000, so the reset happens only after five
                // minutes of uptime without the run being cancelled.
                delay(300_000L)

                // A default State is serialized to JSON and written while holding the store's
                // lock, so the write does not interleave with other holders of that lock.
                val store = application.crashMarkerJournal.value as CrashMarkerStore
                synchronized(store.lock) {
                    @Suppress("UNCHECKED_CAST")
                    FlowUtils.writeText(
                        store.file,
                        (store.adapter.value as JsonAdapter<CrashMarkerJournal.State>).toJson(CrashMarkerJournal.State()),
                        "Failed to persist crash-marker reset"
                    )
                }

                Log.d("MainApplication", "Crash counter reset after a clean uptime window")
            }

            1, 2, 3 -> Log.w("MainApplication", "Startup task $mode has no body yet (AppStartupLambda2.kt)")

            else -> {
                // Waits 300 ms, then launches the delayed task once.
                // The 300 ms wait runs before the flag check, so the launch comes at least
                // 300 ms after this mode starts.
                delay(300L)

                // The flag is checked and set on the current thread; later runs of this mode skip
                // the launch.
                if (!application.delayedTaskLaunched) {
                    application.delayedTaskLaunched = true
                    application.applicationScope.launch(
                        block = MainApplicationStart(application, null, 11.toByte())
                    )
                }
            }
        }
    }
}
