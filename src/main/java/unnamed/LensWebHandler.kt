package unnamed

import java.util.Calendar
import unnamed.ConditionSnapshot as StatusSnapshot
import unnamed.BatteryConditions as TokenState
import unnamed.WifiConditions as PushGate
import unnamed.ThermalConditions as HealthMonitor
import unnamed.StreamConditions as Publisher
import unnamed.CameraConditions as CameraController
import unnamed.RecordingConditions as PowerState
import unnamed.TorchConditions as SettingsRepository
import unnamed.LightConditions as LimitState
import unnamed.ThermalStatus as HealthLevel

/**
 * The automation conditions' view of the device: built from the eight state sources the
 * conditions read, getStatus takes one snapshot of them. The handler's other roles are in
 * LensWebHandler2.kt.
 */
class LensWebHandler {
    @JvmField
    val lock: Any?

    @JvmField
    var provider: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var camera: Any? = null

    @JvmField
    var cameraProvider: Any? = null

    @JvmField
    var context: Any? = null

    @JvmField
    val cameraInfos: Any?

    @JvmField
    var job: Any? = null

    constructor(
        tokens: TokenState,
        gate: PushGate,
        health: HealthMonitor,
        publisher: Publisher,
        controller: CameraController,
        power: PowerState,
        settings: SettingsRepository,
        limits: LimitState
    ) {
        lock = tokens
        provider = gate
        state = health
        camera = publisher
        cameraProvider = controller
        context = power
        cameraInfos = settings
        job = limits
    }

    /** The web API's camera role: cameraProvider is the app's camera service, which the zoom step reads. */
    constructor(cameraService: CameraService) {
        lock = null
        cameraInfos = null
        cameraProvider = cameraService
    }

    fun getStatus(): StatusSnapshot {
        val now = Calendar.getInstance()
        val tokens = lock as TokenState
        val hasToken = tokens.hasToken()
        val tokenCount = tokens.tokenCount.flow.value as Int?
        val leased = tokens.leased.flow.value as Boolean
        val reserved = (provider as PushGate).reserved.flow.value as Boolean
        val publisher = camera as Publisher
        val rtcActive = publisher.rtcActive.flow.value as Boolean
        val sessions = (publisher.sessionCount.value as Number).toInt()
        val streaming = (cameraProvider as CameraController).streamState.value is ActiveStream
        val powerActive = (context as PowerState).active.flow.value as Boolean
        val healthNormal = (state as HealthMonitor).level.flow.value == HealthLevel.NORMAL
        val torchEnabled = (cameraInfos as SettingsRepository).torchEnabled.flow.value as Boolean
        val limit = (job as LimitState).limit.flow.value as Int?
        val hourMinutes = now.get(Calendar.HOUR_OF_DAY) * 60
        // Minutes since midnight. For example, 14:30 gives 14*60+30 = 870.
        val minuteOfDay = now.get(Calendar.MINUTE) + hourMinutes
        val dayStart = Dates.dayStartMillis(now)
        // Calendar counts Sunday as 1, so this maps Monday to 0 and Sunday to 6. For example,
        // Monday (2) becomes (2+5)%7 = 0.
        val dayOfWeek = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7
        return StatusSnapshot(
            minuteOfDay,
            dayStart,
            dayOfWeek,
            hasToken,
            tokenCount,
            leased,
            reserved,
            rtcActive,
            sessions,
            streaming,
            powerActive,
            healthNormal,
            torchEnabled,
            limit
        )
    }
}
