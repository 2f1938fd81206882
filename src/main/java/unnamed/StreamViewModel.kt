/*
 * Holds a device's settings and its queued streaming changes for the console. Creating the model
 * starts one settings read, and each permitted updateStreaming call queues its transform and
 * launches a SettingsSyncAction for it. The scope is owned here and cancelled when the view model
 * is cleared, which stops reads and pushes still running.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings

/**
 * A paired device's streaming switches as its console shows and sets them (web stream, RTSP, the
 * pushes). settingsState holds the device's settings as last read; a switch is a transform of the
 * streaming section, kept in pendingActions until SettingsSyncAction (kind 1) has pushed it to the
 * device and stored what was written; a failed push is counted in failureCount and the settings
 * are read from the device again. Only a device whose role may control it takes switches.
 */
class StreamViewModel(
    @JvmField val client: CompanionApiClient?,
    @JvmField val canControl: Boolean,
    @JvmField val scope: CoroutineScope,
) : ViewModel() {
    @JvmField val settingsState = MutableStateHolder(null)
    @JvmField val pendingActions: MutableList<(Any?) -> Any?> = CopyOnWriteArrayList()
    @JvmField val failureCount = MutableStateHolder(0L)

    init {
        // Without a client nothing is read, and settingsState stays null.
        if (client != null) scope.launch { sendSettings(client) }
    }

    /** Reads the device's settings into settingsState; a failed read keeps the last ones. */
    suspend fun sendSettings(source: CompanionApiClient) {
        try {
            settingsState.value = source.getSettings()
        } catch (e: CancellationException) {
            // Rethrown so that a cleared view model stops the read; other errors are swallowed.
            throw e
        } catch (e: Exception) {
            // the last settings stay shown
        }
    }

    /** Sets the device's streaming settings to transform's result of them. */
    fun updateStreaming(transform: (StreamingSettings) -> StreamingSettings) {
        // A switch with no client, or without control, is dropped: nothing is queued or sent.
        val source = client ?: return
        if (!canControl) return
        // The cast only widens the transform's type so it fits pendingActions; the action is
        // queued before the push is launched.
        @Suppress("UNCHECKED_CAST")
        val action = transform as (Any?) -> Any?
        pendingActions.add(action)
        scope.launch { SettingsSyncAction(source, action, this@StreamViewModel, 1).invoke() }
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object
}
