/*
 * Turns detection events into recordings, photos and alerts, gated by an arm schedule. onDetection
 * asks isArmedNow whether to act, may start a bounded recording through startBoundedRecording or
 * take a photo, and collects what it did in a verdict list. For armed events it then launches
 * further handling on the coroutine scope with that list, the event id and the event time.
 * triggerAlerts fires siren and torch under one shared cooldown, stored in lastSirenMillis and
 * guarded by alertLock. encodeSnapshot scales a JPEG and returns it as Base64.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectionCoordinator2(
    val settings: DetectionSettings,
    val recorder: RecordingController,
    val photoCapture: MediaSaveOwner,
    val alerts: WebhookSender,
    val sensorHub: DetectionEventStore,
    val recordingTarget: CameraRepository2?,
    val context: Context,
    val motionSource: DetectionModelStore,
    val eventSink: ModelDownloader,
    val sirenProvider: ValueSource,
    val torchProvider: ValueSource,
    zoneProvider: ValueSource,
    soundProvider: ValueSource,
    motionProvider: ValueSource,
    dispatcherHolder: ValueSource,
    val scheduler: SettingsStore2
) {
    val zoneProvider: ValueSource = zoneProvider
    val soundProvider: ValueSource = soundProvider
    val motionProvider: ValueSource = motionProvider
    val dispatcherHolder: ValueSource = dispatcherHolder
    val clock: ValueSource = WallClock
    val dispatcher: ValueSource = StepEnv(sirenProvider, 26.toByte())
    val pendingEvents: List<SirenVerdictKind> = listOf<SirenVerdictKind>(
        ConfigAlertHandler(alerts, StepEnv(settings, 27.toByte())),
        ProviderHandler(zoneProvider, 0.toByte()),
        ProviderHandler(soundProvider, 1.toByte()),
        SettingsFilterHandler(motionProvider, settings, WallClock)
    )
    /**
     * SupervisorJob keeps one failed launched block from cancelling the scope or the other blocks
     * launched on it.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A single worker thread runs submitted tasks one at a time, in submission order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(3.toByte()))

    /**
     * Kotlin's default lazy is synchronized, so each initializer runs at most once, on first
     * access to value.
     */
    val sirenLazy: Lazy<Any?> = lazy(CoordinatorInitializer(this, 2.toByte()))
    val torchLazy: Lazy<Any?> = lazy(CoordinatorInitializer(this, 3.toByte()))
    /**
     * Guards the read, claim and rollback of lastSirenMillis in triggerAlerts so that two
     * concurrent calls cannot both claim the same cooldown slot.
     */
    val alertLock: Any = Any()
    var lastEventMillis: Long = 0
    val lockObject: Any = Any()
    var cooldownMillis: Long = 0

    val armedFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * Time of the last claimed alert cooldown; volatile for visibility, but written only while
     * alertLock is held.
     */
    @Volatile
    var lastSirenMillis: Long = 0
    @Volatile
    var lastTorchMillis: Long = 0
    val callback: CoordinatorCallback = CoordinatorCallback(21.toByte())
    val recordingLock: Any = Any()

    /**
     * Whether detection should be acted on now given the arm schedule:
     * a disabled schedule always arms; otherwise the current day of week must
     * be in the day mask and the current time inside the start/end minute
     * window, which may wrap past midnight. Equal start and end cover the whole day.
     */
    fun isArmedNow(): Boolean {
        val cfg: DetectionSettings = settings
        val enabled = (cfg.scheduleEnabled.state.value) as Boolean
        val startMin = (cfg.scheduleStartMinute.state.value as Number).toInt()
        val endMin = (cfg.scheduleEndMinute.state.value as Number).toInt()
        val nowMs = (clock.get() as Number).toLong()
        val cal = java.util.Calendar.getInstance()
        cal.setTimeInMillis(nowMs)
        // Minutes since local midnight; 14:35 gives 14 * 60 + 35 = 875.
        val nowMinute = cal.get(java.util.Calendar.HOUR_OF_DAY) * 60 + cal.get(java.util.Calendar.MINUTE)

        val days = (cfg.scheduleDays.state.value as Number).toInt()
        val nowMs2 = (clock.get() as Number).toLong()
        val cal2 = java.util.Calendar.getInstance()
        cal2.setTimeInMillis(nowMs2)
        // Calendar.DAY_OF_WEEK is 1 (Sunday) .. 7 (Saturday). The mask maps
        // Mon=0 .. Sun=6, so translate: DAY_OF_WEEK 1 -> 6, 2 -> 0, ..., 7 -> 5.
        val dow = (cal2.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7
        // Bit dow of the mask must be set. Wednesday gives DAY_OF_WEEK 4, so dow (4 + 5) % 7 = 2,
        // and a Monday-to-Friday mask 0b0011111 allows it.
        val dayAllowed = (days and (1 shl dow.coerceIn(0, 6))) != 0

        // The schedule flag is checked first, so with the schedule off the day mask and the window
        // are ignored.
        if (!enabled) return true
        if (!dayAllowed) return false
        if (startMin == endMin) return true
        val inWindow: Boolean
        if (startMin < endMin) {
            // Both ends are inclusive: 540..1020 arms from 09:00 through 17:00.
            inWindow = nowMinute in startMin..endMin
        } else {
            // Wrapping window, e.g. start 1320 (22:00) and end 360 (06:00): 23:30 (1410) and 03:00
            // (180) are inside, 12:00 (720) is not.
            inWindow = nowMinute >= startMin || nowMinute <= endMin
        }
        return inWindow
    }

    /**
     * Reads the clock once up front, so all later handling uses the moment the event arrived.
     * Recording and photo failures are logged and left out of the verdicts; they never stop the
     * rest of the method.
     */
    fun onDetection(
        eventType: DetectionEventType,
        confidence: Double,
        zonesHit: List<String> = emptyList(),
        respectSchedule: Boolean = true,
        allZoneNames: List<String> = emptyList()
    ) {
        val scope = scope
        val now = (clock.get() as Number).toLong()
            val eventId = UUID.randomUUID().toString()
            var opts: DetectionSettings = settings
            // Passing respectSchedule = false treats the event as armed at any time.
            var armed = if (respectSchedule) isArmedNow() else true
            Log.d("DetectionCoordinator", "Detection event (" + eventType.label() + "=" + String.format(Locale.US, "%.1f", confidence) + ", zones=" + zonesHit + ", armed=" + armed + ")")
            var verdicts = ArrayList<AlertAction>()
            if (eventType == DetectionEventType.MOTION || eventType == DetectionEventType.SOUND) {
                var main = (eventType == DetectionEventType.SOUND)
                var audioEventsEnabled = opts.recordOnMotion.state.value as Boolean
                var anchorActive = recorder.recordingActive.state.value as Boolean
                var autoSnapshotEnabled = opts.recordOnSound.state.value as Boolean
                // Sound events follow recordOnSound and motion events follow recordOnMotion; other
                // event types skip this whole block.
                var audioMode = if (main) autoSnapshotEnabled else audioEventsEnabled
                // When a recording is already running, KEEP_ROLLING leaves it alone instead of
                // starting a second one.
                var effect = if (audioMode && armed) {
                    if (anchorActive) RecordingAction.KEEP_ROLLING else RecordingAction.START
                } else {
                    RecordingAction.NONE
                }
                when (effect) {
                    RecordingAction.START -> {
                        // Only a successful start adds RECORDING and, when recordingTarget is set,
                        // launches the block tied to this eventId.
                        var result = runCatching {
                            this.startBoundedRecording(main)
                        }
                        var throwable = result.exceptionOrNull()
                        if (throwable != null) {
                            Log.w("DetectionCoordinator", "Bounded recording start failed: " + throwable.message)
                        }
                        if (result.isSuccess) {
                            verdicts.add(AlertAction.RECORDING)
                            val target = recordingTarget
                            if (target != null) {
                                scope.launch(block = HookFingerprint(this, target, eventId, null))
                            }
                        }
                    }
                    RecordingAction.KEEP_ROLLING, RecordingAction.NONE -> {
                    }
                }
                var autoSnapshotEnabled2 = opts.recordOnMotion.state.value as Boolean
                // True only for a motion event with recordOnMotion off, so a photo replaces the
                // recording for such events; sound events never take a photo here.
                var skipSound = !main && !autoSnapshotEnabled2
                if (skipSound && armed) {
                    var result = runCatching {
                        photoCapture.takePhoto()
                    }
                    if (result.isSuccess) {
                        verdicts.add(AlertAction.PHOTO)
                    }
                    var throwable = result.exceptionOrNull()
                    if (throwable != null) {
                        Log.w("DetectionCoordinator", "Auto-photo after detection failed: " + throwable.message)
                    }
                }
            }
            if (armed) {
                // The same verdicts list is handed to the launched block, which runs after
                // onDetection returns. Unarmed events get no further handling.
                scope.launch(block = SlidingWindowKt6(eventType, confidence, zonesHit, allZoneNames, this, now, verdicts, eventId, null))
            }
    }

    /**
     * Fires the siren and torch alerts allowed by the settings unless the
     * cooldown is still running. The cooldown slot is claimed up front and
     * given back when neither alert could be fired.
     */
    suspend fun triggerAlerts(actions: ArrayList<AlertAction>) {
        val cfg = settings
        val claim = synchronized(alertLock) {
            val sirenOn = cfg.autoSiren.state.value as Boolean
            val torchOn = cfg.autoTorch.state.value as Boolean
            val durationSec = (cfg.alertDurationSeconds.state.value as Number).toInt()
            val last = lastSirenMillis
            // Milliseconds of cooldown left. With a 30 s cooldown, last claim at 100000 and now
            // 120000: 30000 + 100000 - 120000 = 10000 > 0, so nothing fires.
            val remaining = (cfg.alertCooldownSeconds.state.value as Number).toLong() * 1000L + last - (clock.get() as Number).toLong()
            val policy = if (!sirenOn && !torchOn) {
                AlertPolicy(0L, false, false)
            } else if (remaining > 0L) {
                AlertPolicy(0L, false, false)
            } else {
                // The duration is clamped to 5..60 s: 3 gives 5000 ms and 90 gives 60000 ms.
                AlertPolicy(durationSec.coerceIn(5, 60) * 1000L, sirenOn, torchOn)
            }
            if (!policy.sirenEnabled && !policy.torchEnabled) {
                null
            } else {
                // The earlier claim time is kept so the slot can be returned if neither alert
                // fires.
                val previous = lastSirenMillis
                val claimed = (clock.get() as Number).toLong()
                lastSirenMillis = claimed
                CooldownClaim(policy, previous, claimed)
            }
        }
        if (claim == null) {
            return
        }
        var fired = false
        if (claim.policy.sirenEnabled) {
            // runCatching turns a failing provider into null, and a null siren simply skips the
            // siren.
            val siren = runCatching { (sirenProvider.get() as SirenService?)?.siren }.getOrNull()
            if (siren != null) {
                val started = runCatching { siren.start() }
                if (started.isSuccess) {
                    actions.add(AlertAction.SIREN)
                    fired = true
                    // Only after a successful start does this hand the policy duration and a
                    // command for this siren to scheduler.
                    scheduler.schedule(claim.policy.durationMillis, ControllerCommand(siren, 1.toByte()))
                }
                val error = started.exceptionOrNull()
                if (error != null) {
                    Log.w("DetectionCoordinator", "Auto-siren failed: " + error.message)
                }
            }
        }
        if (claim.policy.torchEnabled) {
            val torch = torchProvider.get() as TorchController?
            if (torch != null && withContext(Dispatchers.Main, ControllerTask(torch, null, 8.toByte()))) {
                actions.add(AlertAction.TORCH)
                fired = true
            }
        }
        if (!fired) {
            synchronized(alertLock) {
                // The claim is rolled back only when no later call has claimed since, so a newer
                // cooldown is never overwritten.
                if (lastSirenMillis == claim.claimedMillis) {
                    lastSirenMillis = claim.previousMillis
                }
            }
        }
    }

    fun startBoundedRecording(main: Boolean) {
        val cfg = settings
        // Values under 5 s become 5: 3 gives 5 and 30 stays 30.
        val durSec = (cfg.recordingDurationSeconds.state.value as Number).toInt().let { if (it < 5) 5L else it.toLong() }
        val config = RecordingConfig(
            durSec,
            0L,
            RecordingQuality.HIGH,
            cfg.recordAudio.state.value as Boolean,
            null,
            if (main) RecordingTrigger.SOUND else RecordingTrigger.MOTION
        )
        recorder.startRecording(config)
    }

    companion object {
        // Base64 of the processed snapshot, or null when processing yields no bytes.
        @JvmStatic
        fun encodeSnapshot(jpeg: ByteArray): String? {
            val compressed = SnapshotScaler.scale(jpeg, 640, 60, SnapshotPolicy::acceptsSnapshot) ?: return null
            // Uses the standard Base64 alphabet with padding, not the URL-safe variant.
            return Base64.getEncoder().encodeToString(compressed)
        }
    }

}
