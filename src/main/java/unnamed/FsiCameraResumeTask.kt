/*
 * A suspend block run for LockBypassActivity. When resumeCamera is set, it asks the application's
 * streaming session to recover at SOFT level and logs the result. Either way it returns Unit and
 * does nothing further.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.streaming.LockBypassActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LockBypassActivity's camera resume: when the activity was opened by the stream-resume prompt
 * (extra fsi_camera_resume), the streaming session's camera is rebound now that an activity is in
 * front; otherwise nothing is done.
 */
class FsiCameraResumeTask(
    private val activity: LockBypassActivity,
    private val resumeCamera: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (!resumeCamera) return Unit
        val session = (activity.application as MainApplication).streamingSession()
        // Recovery runs at the SOFT level here. The result is only logged and does not change what
        // the block returns.
        val rebound = session.recover(RecoveryLevel.SOFT)
        Log.d("LockBypassActivity", "FSI camera resume: rebound=$rebound")
        return Unit
    }
}
