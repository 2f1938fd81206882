/*
 * Runs one of two long-lived collectors on the given scope, picked by kind. One mirrors a
 * ServiceHolder's web and RTSP running flags into its journal; the other feeds a StateWatcher's
 * source into a TamperCheck.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop

/**
 * The application's background followers, by kind: 7 records the running streams of a
 * ServiceHolder in its journal, 9 runs a StateWatcher (the tamper monitor: each power reading goes
 * through its TamperCheck). Each runs until cancelled.
 */
class BackgroundTask(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 7 takes the watcher branch, so target must then be a StateWatcher,
        // or the cast throws ClassCastException.
        when (kind.toInt()) {
            7 -> {
                val holder = target as ServiceHolder
                // The values at launch are not recorded: the journal still holds the previous run's
                // streams until the resume logic has read them.
                combine(holder.webRunning, holder.rtspRunning) { web, rtsp -> web to rtsp }.drop(1).collect { (web, rtsp) ->
                    val journal = holder.journal
                    // Comparing with the stored state first skips a save when neither flag has
                    // changed.
                    val state = journal.currentState()
                    // The other flags (userStopped ...) are kept as they are.
                    if (state.web != web || state.rtsp != rtsp) journal.saveState(state.copy(web = web, rtsp = rtsp))
                }
            }
            else -> {
                val watcher = target as StateWatcher
                // source must be set before launch; a null source throws NullPointerException at
                // the !! operator.
                watcher.source!!.collect(TamperCheck(watcher))
            }
        }
    }
}
