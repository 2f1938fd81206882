/*
 * Combines the four stored motion settings into one MotionSettings per change. With collectLatest,
 * it applies each one and runs a frame loop for as long as those settings hold. A new combination
 * cancels the running loop at its delay before the next one starts, so only one loop feeds the
 * detector. With detection off, the loop never starts and the detector stays disabled.
 */
package unnamed

import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenrevan.lenscast.data.MotionZoneJson
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import standin.TestPatternCamera

/**
 * Keeps the streaming manager's motion detector in step with the motion settings (each change is
 * applied by [MotionSettingsUpdate]) and, while detection is on, hands it the open camera's frames
 * (the camera's frame analysis; [TestPatternCamera] stands in for the device here). Started once
 * in the app scope.
 */
object MotionSync {
    // Keys as in LensCastHelpers; defaults and bounds as in the settings DTO and its API schema.
    @JvmField val ENABLED = SettingsStore.booleanSetting("motion_detection_enabled", false)
    @JvmField val SENSITIVITY_PERCENT = SettingsStore.intSetting("motion_sensitivity_percent", 50, 1, 100)
    @JvmField val ZONES = SettingsStore.stringSetting("motion_zones", "")
    @JvmField val COOLDOWN_SECONDS = SettingsStore.intSetting("motion_cooldown_seconds", 10, 1, 300)

    /** Time between two analysed frames. */
    const val FRAME_INTERVAL_MS = 100L

    /**
     * One adapter for a JSON list of MotionZoneJson, built once and reused by every parse.
     */
    private val zonesAdapter: JsonAdapter<List<MotionZoneJson>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, MotionZoneJson::class.java))

    @JvmStatic
    fun start(scope: CoroutineScope, store: SettingsStore, manager: StreamingManager): Job = scope.launch {
        combine(store.state(ENABLED), store.state(SENSITIVITY_PERCENT), store.state(ZONES), store.state(COOLDOWN_SECONDS)) { enabled, sensitivity, zones, cooldown ->
            MotionSettings(enabled, sensitivity, parseZones(zones), cooldown)
        }.collectLatest { settings ->
            MotionSettingsUpdate.apply(manager, settings)
            // Runs at about ten frames a second plus the time analyze takes. Frames are stamped in
            // epoch milliseconds, the time base the cooldown is measured in.
            while (settings.enabled && isActive) {
                val camera = TestPatternCamera.current()
                // With no open camera, the loop simply waits for the next tick.
                if (camera != null) {
                    manager.motionDetector.analyze(camera.nextFrame(), camera.width, camera.height, System.currentTimeMillis())
                }
                delay(FRAME_INTERVAL_MS)
            }
        }
    }

    /** The stored zones (a JSON list); a field left out takes MotionZone.DEFAULT's value. */
    @JvmStatic
    fun parseZones(json: String): List<MotionZone> {
        // An empty value, unparsable JSON or a JSON null all give no zones, which means the whole
        // frame is watched.
        if (json.isEmpty()) return emptyList()
        val parsed = try {
            zonesAdapter.fromJson(json)
        } catch (e: Exception) {
            Log.e("SettingsDataStore", "Failed to parse motion zones", e)
            null
        } ?: return emptyList()
        val defaults = MotionZone.DEFAULT
        return parsed.map { zone ->
            MotionZone(zone.id ?: UUID.randomUUID().toString(), zone.label ?: defaults.label, zone.enabled ?: defaults.enabled,
                zone.x?.toFloat() ?: defaults.x, zone.y?.toFloat() ?: defaults.y,
                zone.width?.toFloat() ?: defaults.width, zone.height?.toFloat() ?: defaults.height)
        }
    }
}
