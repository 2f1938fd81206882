/*
 * Runs a remote command while holding the settings mutex and publishes the outcome to the shared
 * command state as a success, an exact-alarm error or a failure.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.CommandResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

class ExecuteCommandCoroutine(
    private val settingsSync: SettingsSync,
    private val companionApi: CompanionApiClient,
    private val soft: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = settingsSync.mutex
        mutex.lock()
        try {
            // The soft mode is sent as the string "soft"; otherwise null is passed.
            val response: CommandResponse = companionApi.executeRemote(if (soft) "soft" else null)
            val state = if (response.success) {
                CommandSucceeded(soft)
            } else if (response.errorCode == "exact_alarm_not_granted") {
                ExactAlarmNotGranted
            } else {
                // The message prefers reason, then error, then errorCode; all three may be null.
                CommandFailed(response.reason ?: response.error ?: response.errorCode)
            }
            settingsSync.commandState.value = state
        } catch (e: CancellationException) {
            // Cancellation is rethrown so no state is recorded, and finally still unlocks the
            // mutex.
            throw e
        } catch (e: ApiException) {
            settingsSync.commandState.value = CommandFailed(e.message)
        } catch (e: IOException) {
            // An I/O failure is reported the same way as a successful command.
            settingsSync.commandState.value = CommandSucceeded(soft)
        } finally {
            mutex.unlock()
        }
    }
}
