/*
 * invoke is the suspend body run with a scope: it rejects every mode but 11, logs a warning naming
 * the package, and kills the current process by its pid, so nothing after that call runs.
 */
package unnamed

import android.os.Process
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 11: the last step of a full relaunch (TaggedSupplier 4). The relaunch alarm is already
 * scheduled, so the process ends here and the alarm starts the app again.
 */
class MainApplicationStart(
    private val application: MainApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // require throws IllegalArgumentException before anything is logged or killed.
        require(mode.toInt() == 11) { "No start task for mode $mode" }
        Log.w("MainApplication", "Ending the process for a full relaunch (${application.packageName})")
        Process.killProcess(Process.myPid())
    }
}
