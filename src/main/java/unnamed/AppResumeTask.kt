/*
 * A suspend block that, for kind 0, tells the application's streaming session to reassert itself.
 * The holder must be the MainApplication instance, and any other kind throws IllegalStateException
 * from check.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The application's work when one of its activities resumes, by kind: 0 re-asserts the running
 * streaming session (its foreground service and server), which an activity in front allows again.
 */
class AppResumeTask(
    private val holder: AppContextHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind.toInt() == 0) { "No resume task for kind $kind" }
        (holder as MainApplication).streamingSession().reassertOnResume()
        return Unit
    }
}
