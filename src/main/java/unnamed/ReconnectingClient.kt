/*
 * Wraps a reconnect loop around a push connection. start launches retryLoop once on scope, guarded
 * by the running flag, and stop clears that flag and cancels scope. The same flag is shared under
 * three names, so the media task and the SRT connect both see the stop. Every state change goes
 * through setState to listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A push publisher's connection loop: while running it reports connectingState, runs connect
 * (which returns or throws when the connection ends), reports onError(message) and hands the
 * failure to onFailure, then waits (1 s doubling per attempt up to 30 s) and connects again;
 * idleState once stopped. The states go to listener (the push controller's state callback).
 */
class ReconnectingClient(
    val listener: ComposeFunction1,
    val connectingState: Any,
    val idleState: Any,
    val onError: (String) -> Any,
    val defaultMessage: String,
    val connect: suspend () -> Unit,
    val onFailure: (Exception) -> Unit,
    val delayer: suspend (Long) -> Unit,
    val scope: CoroutineScope,
) {
    val running = AtomicBoolean(false)

    /** The same flag under the name the media task reads. */
    val active: AtomicBoolean get() = running

    /** The same flag under the name the SRT connect reads once its receive loop returned. */
    @JvmField val closed: AtomicBoolean = running

    fun setState(state: Any) {
        listener.invoke(state)
    }

    /** The publisher reached the publishing state on this connection. */
    fun update(event: RtmpPublishedEvent) {
        setState(PushState.CONNECTED)
    }

    fun start() {
        // compareAndSet turns a second start into a no-op while running, so only one loop runs at
        // a time.
        if (running.compareAndSet(false, true)) scope.launch { retryLoop() }
    }

    fun stop() {
        running.set(false)
        // Cancelling scope ends every coroutine launched on it, not only the retry loop.
        scope.cancel()
    }
}
