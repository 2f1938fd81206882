/*
 * Keeps the web stream server in step with the stored web-streaming flag. Observer.start launches
 * a coroutine that collects the flag's state flow, starting the server on true and stopping it on
 * false. After the first value it completes ready, so awaitReady can wait for the setting to be
 * applied. applySettings replaces every stored setting with a given set.
 */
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
    /**
     * Completed once; later values leave it as it is, since a CompletableDeferred can complete
     * only once.
     */
    private val ready = CompletableDeferred<Unit>()

    /** Returns once the observer has applied the setting's first value. */
    suspend fun awaitReady() = ready.await()

    /** Stores [settings] as the app's settings (a rule test's restore writes them back). */
    suspend fun applySettings(settings: Preferences) {
        // Clearing first removes keys absent from settings, so the store ends up holding exactly
        // its entries.
        store.edit { prefs ->
            prefs.clear()
            for ((key, value) in settings.asMap()) {
                // The cast only widens the key's type; each value goes back under the key it came
                // with.
                @Suppress("UNCHECKED_CAST")
                prefs[key as Preferences.Key<Any>] = value
            }
        }
    }

    inner class Observer {
        fun start(scope: CoroutineScope): Job = scope.launch {
            enabled.collect { on ->
                if (on) {
                    // The running check and the start both happen under server.lock, so callers
                    // taking the same lock cannot start the server twice. A repeated true leaves a
                    // running server alone.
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

        /**
         * The material Text as the label lambdas call it under this class's name:
         * vx4.b's arguments, with the composer in any of the tree's wrappers (qo2, Composer, yj0).
         */
        @JvmStatic fun text(
            text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
            letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
            minLines: Int, style: Any?, composer: Any, changed: Int, changed1: Int, defaults: Int,
        ) {
            // Either wrapper is unwrapped to its composer, anything else is passed as it is, and
            // yj0.of wraps the result for vx4.b.
            val runtime = when (composer) {
                is qo2 -> composer.composer
                is Composer -> composer.composer
                else -> composer
            }
            vx4.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style, yj0.of(runtime), changed, changed1, defaults)
        }
    }
}
