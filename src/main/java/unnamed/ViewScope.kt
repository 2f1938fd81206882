/*
 * Coroutine scope that shares its parent's context and tracks the most recent text input method
 * request together with the job serving it. startSession records its request and job, then cancels
 * the previously recorded session and waits for it to end. After that it suspends until cancelled,
 * and on exit it clears the record only if the record still holds its own session.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest as SessionRequest
import androidx.compose.ui.text.input.TextInputService as CompanionHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewScope(
    private val view: View,
    private val host: CompanionHost,
    private val parentScope: CoroutineScope
) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = parentScope.coroutineContext
    private val activeSession = AtomicReference<Pair<SessionRequest, Job>?>(null)

    suspend fun startSession(request: SessionRequest): Nothing {
        coroutineScope {
            val session = request to this.coroutineContext.job
            // Starting a session cancels the one that was active before it
            activeSession.getAndSet(session)?.second?.cancelAndJoin()
            try {
                awaitCancellation()
            } finally {
                // compareAndSet leaves a newer session's record in place.
                activeSession.compareAndSet(session, null)
            }
        }
    }
}
