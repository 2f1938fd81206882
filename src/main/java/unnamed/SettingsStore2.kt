/*
 * Delays a command inside the caller's scope, so cancelling that scope, or the returned Job,
 * before the delay ends means the command never runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs delayed commands in the application's scope (the detection alerts end a siren with it). */
class SettingsStore2(@JvmField val scope: CoroutineScope) {

    /** Runs [command] once [delayMillis] has passed; cancelling the returned job drops it. */
    fun schedule(delayMillis: Long, command: () -> Any?): Job = scope.launch {
        delay(delayMillis)
        command()
    }
}
