package unnamed

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Applies the web-streaming switch (`enabled`) to the web stream server: its observer starts or
 * stops the server on every change of the setting, and the activity applies it again on resume.
 */
class SettingsApplier(app: MainApplication) {
    private val store = app.settingsStore()
    @JvmField val enabled: StateFlow<Boolean> = app.settingsStore().state(WEB_STREAMING_ENABLED)
    @JvmField val server = ServerController(app.streamingManager())
    @JvmField val observer = Observer()
    private val ready = CompletableDeferred<Unit>()

    /** Returns once the observer has applied the setting's first value. */
    suspend fun awaitReady() = ready.await()

    /** Stores [settings] as the app's settings (a rule test's restore writes them back). */
    suspend fun applySettings(settings: Preferences) {
        store.edit { prefs ->
            for ((key, value) in settings.asMap()) {
                @Suppress("UNCHECKED_CAST")
                prefs[key as Preferences.Key<Any>] = value
            }
        }
    }

    inner class Observer {
        fun start(scope: CoroutineScope): Job = scope.launch {
            enabled.collect { on ->
                if (on) {
                    synchronized(server.lock) { if (!server.running.get()) server.start() }
                } else {
                    server.stop()
                }
                Log.d("SettingsApplier", "Web streaming ${if (on) "enabled" else "disabled"}")
                ready.complete(Unit)
            }
        }
    }

    companion object {
        // Key as in LensCastHelpers; default as in Defaults.
        @JvmField val WEB_STREAMING_ENABLED = SettingsStore.booleanSetting("web_streaming_enabled", true)
    }
}
