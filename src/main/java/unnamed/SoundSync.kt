/*
 * start wires the microphone path both ways. It installs a callback that reports each triggering
 * level to the app's session manager, then launches a collector that folds the four settings into
 * one ExposureSettings and applies it on every change. combine emits only after each setting has
 * produced a value, then again whenever any one changes, so the monitor always gets a complete,
 * current set. The returned Job is the app-scope coroutine; cancelling it stops the updates but
 * leaves the callback installed.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Keeps the streaming manager's sound monitor in step with the sound detection settings (each
 * change is applied by [SoundSettingsUpdate]; switching detection on starts the microphone
 * capture), and hands each level that triggers to the detection session as a SOUND detection.
 * Started once in the app scope.
 */
object SoundSync {
    // Keys as in LensCastHelpers; defaults and bounds as in the settings DTO and its API schema.
    @JvmField val ENABLED = SettingsStore.booleanSetting("sound_detection_enabled", false)
    @JvmField val THRESHOLD_PERCENT = SettingsStore.intSetting("sound_threshold_percent", 30, 1, 100)
    @JvmField val ADAPTIVE_NOISE_FLOOR = SettingsStore.booleanSetting("sound_adaptive_noise_floor", false)
    @JvmField val COOLDOWN_SECONDS = SettingsStore.intSetting("sound_cooldown_seconds", 10, 1, 300)

    @JvmStatic
    fun start(app: MainApplication): Job {
        val manager = app.streamingManager()
        // Each level is cast to Double and reported as a SOUND detection with an empty label list;
        // the session manager is read from the app's lazy delegate on every call.
        manager.levelCallback = { level: Any? ->
            SessionManager2.`reportDetection$default`(app.`sessionManager$delegate`.value as SessionManager2, DetectionKind.SOUND, level as Double, emptyList<String>(), null, 0)
        }
        val store = app.settingsStore()
        return app.appScope.launch {
            // The argument order maps ADAPTIVE_NOISE_FLOOR to inverted and COOLDOWN_SECONDS to
            // intervalSeconds: the defaults give level 30.0 and a 10 s cooldown, which
            // SoundSettingsUpdate turns into a 10000 ms hold.
            combine(store.state(ENABLED), store.state(THRESHOLD_PERCENT), store.state(ADAPTIVE_NOISE_FLOOR), store.state(COOLDOWN_SECONDS)) { enabled, threshold, adaptive, cooldown ->
                ExposureSettings(enabled, threshold.toDouble(), adaptive, cooldown.toLong())
            }.collect { SoundSettingsUpdate.apply(manager, it) }
        }
    }
}
