/*
 * Runs a broadcast receiver's pending work as a coroutine block: on a boot broadcast it asks the
 * app's ResumeController to resume streams, then finishes the pending result whether the resume
 * succeeded or threw.
 */
package unnamed

import android.content.BroadcastReceiver
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CoroutineScope

/**
 * A receiver's work in the app's coroutines, finishing the broadcast's [result] when done.
 * Kind 12: BOOT_COMPLETED, the streams come back as the app's ResumeController decides for a boot.
 */
class AppCoroutineTask(
    private val app: MainApplication,
    private val result: BroadcastReceiver.PendingResult,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any other kind throws IllegalStateException from check before the try is entered.
        check(kind.toInt() == 12) { "No receiver task for kind $kind" }
        try {
            (app.wakeLockLazy.value as ResumeController).onTrigger(ResumeTrigger.Boot)
        } catch (e: Exception) {
            // Only the exception's class name is logged, not its message, and the failure is not
            // rethrown, so the block still returns Unit.
            Log.w("BootCompletedReceiver", "Boot resume failed: " + e.javaClass.simpleName)
        } finally {
            result.finish()
        }
        return Unit
    }
}
