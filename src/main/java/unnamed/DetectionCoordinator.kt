/*
 * Reacts to detection events. onDetection uses the schedule to decide whether an event is armed,
 * may start a bounded recording or take a photo, and launches a DetectionDispatcher for armed
 * events on the coordinator's scope. runAutoActions fires the siren and torch under a shared
 * cooldown: it stamps the trigger time under a lock before acting and rolls the stamp back if
 * nothing fired. Settings are read from their current state values on each call, and all times
 * come from the clock supplier.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.util.Base64
import java.util.Calendar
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

class DetectionCoordinator(
    private val settings: SettingsStore,
    private val recorder: ClipRecorder,
    private val photoCapture: PhotoCapture,
    private val sensorTracker: SensorTracker,
    private val motionDetector: DetectionStore,
    private val notifier: ClipMonitor?,
    private val context: Context,
    private val storage: DetectionModelStore,
    private val mediaSink: MediaSink,
    private val sirenProvider: Supplier<RtspServer?>,
    private val torchProvider: Supplier<TorchController?>,
    private val provider1: Supplier<Any?>,
    private val provider2: Supplier<Any?>,
    private val provider3: Supplier<Any?>,
    private val extraProvider: Supplier<Any?>,
    private val sirenDispatcher: SirenDispatcher,
) {

    /**
     * Every timestamp here comes from this supplier: the schedule's minute of day, the cooldown
     * check and the event time in onDetection.
     */
    private val clock: Supplier<Long> = CurrentTimeMillisFunction

    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val primaryLazy: LazyHolder<Any?> = LazyHolder(LazyInitializer(this, 0))

    private val executor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(2))

    private val triggerLock: Any = Any()

    private val running = AtomicBoolean(false)

    @Volatile private var lastTriggerTime: Long = 0L

    private val autoActionLock: Any = Any()

    private val secondaryLazy: LazyHolder<Any?> = LazyHolder(LazyInitializer(this, 1))

    private val readyFlag = ReadyFlag(10)

    private var lastEventCounter = 0L

    private var lastCheckTime = 0L

    @Volatile private var lastSirenTime: Long = 0L

    private val sirenLock: Any = Any()

    /**
     * Converts the clock's time to minutes since local midnight, e.g. 14:30 gives 14*60+30 = 870,
     * the units compared against scheduleStart and scheduleEnd.
     */
    fun currentMinuteOfDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(clock.get())
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /**
     * Fires the enabled siren and torch, appending "siren" or "torch" to the caller's list for
     * each that succeeds; the lock covers only the cooldown decision and stamp, so device calls
     * run unlocked.
     */
    suspend fun runAutoActions(list: ArrayList<String>) {
        val wz1: RetryBackoff? = synchronized(autoActionLock) {
            val sirenEnabled = settings.sirenEnabled.state.value as Boolean
            val torchEnabled = settings.torchEnabled.state.value as Boolean
            val cooldownSeconds = (settings.cooldownSeconds.state.value as Number).toInt()
            val lastTrigger = this@DetectionCoordinator.lastTriggerTime
            // Milliseconds left before another trigger is allowed; with a 30 s minimum and the
            // last trigger 10,000 ms ago this is 20,000, so nothing fires.
            val remaining = (settings.minIntervalSeconds.state.value as Number).toLong() * 1000L + lastTrigger - clock.get()
            val n = if ((!sirenEnabled && !torchEnabled) || remaining > 0L) {
                CooldownState(0L, false, false)
            } else {
                // The siren's delay is the cooldown setting clamped to 5..60 s, e.g. 90 becomes
                // 60,000 ms.
                CooldownState(
                    cooldownSeconds.coerceIn(5, 60).toLong() * 1000L,
                    sirenEnabled,
                    torchEnabled
                )
            }
            if (!n.siren && !n.torch) {
                null
            } else {
                // Stamping before any device runs makes overlapping calls see the cooldown at
                // once; backoffMs keeps the previous time and nextCheckMs this stamp, for the
                // rollback below.
                val previousTrigger = lastTriggerTime
                val now = clock.get()
                lastTriggerTime = now
                val backoff = RetryBackoff(0)
                backoff.failure = n
                backoff.backoffMs = previousTrigger
                backoff.nextCheckMs = now
                backoff
            }
        }

        val wzResult = wz1 ?: return

        val rr = ActionFlag()

        if ((wzResult.failure as CooldownState).siren) {
            // Provider exceptions become a Failure value; the as? cast below turns that, a null or
            // a non-SirenDevice into a skipped siren.
            val result: Any? = try {
                sirenProvider.get()?.siren
            } catch (e: Throwable) {
                Failure(e)
            }
            val oc = result as? SirenDevice
            if (oc != null) {
                val a1: Any =
                    try {
                        oc.trigger()
                        Unit
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                if (a1 !is Failure) {
                    list.add("siren")
                    rr.handled = true
                    // After a successful trigger, a SirenAction for the device is dispatched with
                    // the clamped cooldown as its delay.
                    sirenDispatcher.dispatch((wzResult.failure as CooldownState).delayMs, SirenAction(oc, 1))
                }
                ResultUnwrapper.exceptionOf(a1)?.let { th ->
                    ColorPrinter.log("Auto-siren failed: ", th.message, "DetectionCoordinator")
                }
            }
        }

        if ((wzResult.failure as CooldownState).torch) {
            val c = torchProvider.get()
            if (c != null) {
                // The torch pulse runs on the main thread and reports whether it took effect; only
                // true counts as handled.
                val torchOn = withContext(Dispatchers.Main, TorchPulseAction(c, 3))
                if (torchOn) {
                    list.add("torch")
                    rr.handled = true
                }
            }
        }

        // Nothing fired: restore the previous trigger time so the cooldown is not consumed.
        if (!rr.handled) {
            synchronized(autoActionLock) {
                // Compare first: if another call stamped a newer time meanwhile, that stamp is
                // kept rather than overwritten with the older value.
                if (lastTriggerTime == wzResult.nextCheckMs) {
                    lastTriggerTime = wzResult.backoffMs
                }
            }
        }
    }

    /**
     * Starts a one-off high-quality recording with no repeat, labelled SOUND when z is true, else
     * MOTION; durations under 5 s become 5.
     */
    private fun startRecording(z: Boolean) {
        val intValue = (settings.recordingDuration.state.value as Number).toInt()
        val l: Long = if (intValue < 5) 5L else intValue.toLong()
        val config = RecordingConfig(
            durationSeconds = l,
            repeatIntervalSeconds = 0L,
            quality = RecordingQuality.HIGH,
            includeAudio = settings.audioEnabled.state.value as Boolean,
            trigger = if (z) RecordingTrigger.SOUND else RecordingTrigger.MOTION,
        )
        recorder.start(config)
    }

    companion object {
        /**
         * Compresses the bytes with 640, 60 and the snapshot filter, then Base64-encodes the
         * result; returns null when compression gives null.
         */
        fun encodeSnapshot(bs: ByteArray): String? {
            val bs1 = Base64Encoder.compress(bs, 640, 60, SnapshotFilter.filter::acceptsSnapshot)
                ?: return null
            return Base64.getEncoder().encodeToString(bs1)
        }

        /**
         * Stamps the event with the clock and a new UUID id, decides whether the schedule arms it,
         * runs side actions for MOTION and SOUND, and dispatches only armed events; checkSchedule
         * false always arms.
         */
        fun onDetection(
            hz: DetectionCoordinator,
            lb: DetectionType,
            d: Double,
            list: List<String> = emptyList(),
            list1: List<String> = emptyList(),
            checkSchedule: Boolean = true,
        ) {
            val scope = hz.scope
            val clock = hz.clock
            val list2 = list
            val i1 = list1
            val longValue = clock.get()
            val s = UUID.randomUUID().toString()
            val settings = hz.settings

            val z: Boolean
            if (checkSchedule) {
                val booleanValue = settings.scheduleEnabled.state.value as Boolean
                val intValue = (settings.scheduleStart.state.value as Number).toInt()
                val intValue1 = (settings.scheduleEnd.state.value as Number).toInt()
                val a1 = hz.currentMinuteOfDay()
                val intValue2 = (settings.scheduleDays.state.value as Number).toInt()
                val instance = Calendar.getInstance()
                instance.setTimeInMillis(clock.get())
                // Day index with Monday as 0
                val i3 = (instance.get(7) + 5) % 7
                // Equal start and end mean no window limit; a window such as 480..1020 is outside
                // below 480 or above 1020, while an overnight 1320..360 is outside only between
                // them, e.g. 720.
                val outsideWindow = if (intValue == intValue1) false
                    else if (intValue < intValue1) intValue > a1 || a1 > intValue1
                    else a1 < intValue && a1 > intValue1
                // Armed unless the schedule is on and either today's bit in scheduleDays is clear
                // or the time is outside the window; e.g. Wednesday is index 2, so bit 4 must be
                // set.
                z = !(booleanValue && (((1 shl i3.coerceIn(0, 6)) and intValue2) == 0 || outsideWindow))
            } else {
                z = true
            }

            Log.d("DetectionCoordinator", "Detection event (" + lb.label() + "=" + String.format(Locale.US, "%.1f", d) + ", zones=" + list2 + ", armed=" + z + ")")
            val list3 = ArrayList<String>()

            if (lb == DetectionType.MOTION || lb == DetectionType.SOUND) {
                val z1 = lb == DetectionType.SOUND
                val booleanValue = settings.motionEnabled.state.value as Boolean
                val booleanValue1 = hz.recorder.keepRolling.state.value as Boolean
                val booleanValue2 = settings.soundEnabled.state.value as Boolean
                val kz: RecordingAction
                // Nothing happens when the type's own setting (sound for SOUND, motion for MOTION)
                // is off or the event is unarmed; if the recorder keeps rolling, no new recording
                // starts here.
                kz = if (!(if (z1) booleanValue2 else booleanValue) || !z) {
                    RecordingAction.NONE
                } else if (booleanValue1) {
                    RecordingAction.KEEP_ROLLING
                } else {
                    RecordingAction.START
                }

                if (kz == RecordingAction.START) {
                    val a1: Any? = try {
                        hz.startRecording(z1)
                        Unit
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    ResultUnwrapper.exceptionOf(a1)?.let { th ->
                        ColorPrinter.log("Bounded recording start failed: ", th.message, "DetectionCoordinator")
                    }
                    if (a1 !is Failure) {
                        list3.add("recording")
                        val f = hz.notifier
                        if (f != null) {
                            // Links the started clip to this event's id in the background, only
                            // when a notifier was supplied.
                            scope.launch(block = ClipLinkageContinuation(hz, f, s))
                        }
                    }
                }

                val booleanValue3 = settings.motionEnabled.state.value as Boolean
                // Runs only for an armed MOTION event while the motion setting reads false; a
                // capture error is logged and leaves out "photo".
                if (!z1 && !booleanValue3 && z) {
                    val o: Any? = try {
                        hz.photoCapture.capture()
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    if (o !is Failure) {
                        list3.add("photo")
                    }
                    ResultUnwrapper.exceptionOf(o)?.let { th ->
                        ColorPrinter.log("Auto-photo after detection failed: ", th.message, "DetectionCoordinator")
                    }
                }
            }

            if (z) {
                // Armed events go to the dispatcher with the entry timestamp, event id and the
                // names of side actions that succeeded.
                scope.launch(block = DetectionDispatcher(lb, d, list2, i1, hz, longValue, settings, list3, s))
            }
        }
    }
}
