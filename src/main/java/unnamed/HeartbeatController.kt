/*
 * Schedules a wake-up alarm that fires a broadcast to HeartbeatReceiver one interval after arming,
 * and on each heartbeat probes the server and picks a recovery step from the run of consecutive
 * failed probes. The monitor calls arm and disarm as serverHealthy changes. runHeartbeat reads the
 * health check and the stand-down check, advances or clears the shared miss counter, then runs
 * session recovery, a soft restart or a full relaunch. Every verdict is published through the
 * state flow.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.zenrevan.lenscast.streaming.HeartbeatReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val TAG = "HeartbeatController"
private const val HEARTBEAT_ACTION = "com.zenrevan.lenscast.HEARTBEAT_ALARM"
/**
 * 900,000 ms is 15 minutes, counted from the moment arm runs.
 */
private const val HEARTBEAT_INTERVAL_MS = 900_000L

/** Orchestrates the in-process heartbeat recovery lifecycle. */
class HeartbeatController(
    private val context: Context,
    /** Whether the server is up; a heartbeat fired while it is down is skipped. */
    private val serverHealthy: MutableStateFlow<Boolean>,
    /** Health probe run on every heartbeat. */
    private val healthCheck: AppStartupTask,
    /** Session recovery, used for the SOFT and MEDIUM tiers. */
    private val sessionRecovery: MainApplicationTask,
    /** In-process soft restart. */
    private val relaunchAction: AppStartupTask,
    /** Full relaunch, used for the RELAUNCH tier. */
    private val restartAction: TaggedSupplier,
    /** True when the heartbeat must stand down; read once per verdict in runHeartbeat. */
    private val standDownCheck: TaggedSupplier,
) {
    /**
     * Caps escalation: misses past the ladder and up to 5 relaunch, and from the sixth miss on the
     * heartbeat stands down.
     */
    private val maxMisses: Byte = 5
    /**
     * Counts consecutive failed probes across heartbeats; only a RESET verdict clears it.
     */
    private val missCounter = MissCounter()
    /** The app scope; MainApplication sets it before starting [monitor]. */
    @JvmField var scope: CoroutineScope? = null

    /**
     * Starts unarmed, with zero misses and no action or tier.
     */
    private val stateFlow = MutableStateFlow(HeartbeatState(false, 0, null, null))
    val state: StateFlow<HeartbeatState> = stateFlow.readOnlyView()

    /** Binds [arm] and [disarm] to [serverHealthy]. */
    @JvmField val monitor = ArmingWatcher(serverHealthy, ::arm, ::disarm)

    /**
     * Schedules one alarm per call. The same component, action and request code give an equal
     * PendingIntent, so a second arm replaces the pending alarm instead of adding one.
     */
    fun arm() {
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Returns without marking the state armed, so state only reports armed once an alarm was
        // actually set.
        if (am == null) {
            Log.e(TAG, "AlarmManager unavailable; the heartbeat will not fire")
            return
        }

        // The intent must match the one built in disarm, or cancel will not find the alarm.
        val intent = Intent(context, HeartbeatReceiver::class.java).setAction(HEARTBEAT_ACTION)
        val pending =
            PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        // elapsedRealtime keeps counting through deep sleep, which matches the
        // ELAPSED_REALTIME_WAKEUP clock the alarm uses.
        val triggerAt = SystemClock.elapsedRealtime() + HEARTBEAT_INTERVAL_MS

        // From Android 12 on, exact alarms need the exact-alarm grant; without it the alarm is
        // scheduled inexact.
        val canHonorExactSchedule =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()
        if (canHonorExactSchedule) {
            // The AllowWhileIdle variants can still fire while the device is dozing.
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pending)
        } else {
            am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pending)
        }
        stateFlow.update { it.copy(armed = true) }
        Log.d(TAG, "Heartbeat armed in ${HEARTBEAT_INTERVAL_MS}ms (exact=$canHonorExactSchedule)")
    }

    /**
     * Does nothing, not even clear the armed flag, when AlarmManager is unavailable.
     */
    fun disarm() {
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val intent = Intent(context, HeartbeatReceiver::class.java).setAction(HEARTBEAT_ACTION)
        am.cancel(
            PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        )
        stateFlow.update { it.copy(armed = false) }
    }

    /** Runs one heartbeat: probes the server, publishes the verdict and escalates recovery on a miss. */
    suspend fun runHeartbeat() {
        // A skipped heartbeat leaves the miss counter and the published state untouched.
        if (!serverHealthy.value) {
            Log.d(TAG, "Heartbeat fired with the server down; skipping")
            return
        }

        // A throw from the probe, including a failed cast to HealthRead, counts as a failed probe
        // that is not reconciling.
        val (probeSucceeded, probeIsReconciling) = try {
            healthCheck() as HealthRead
        } catch (e: Exception) {
            Log.w(TAG, "Heartbeat health check threw: ".plus(e.javaClass.simpleName))
            HealthRead(false, false)
        }
        // A success reports 0 here but does not clear the counter; that happens only when the
        // RESET verdict runs.
        val liveMiss = if (probeSucceeded) {
            0
        } else {
            missCounter.misses.incrementAndGet()
        }
        // A failing stand-down check is treated as "keep going".
        val standDown =
            try {
                standDownCheck.get() as Boolean
            } catch (e: Exception) {
                false
            }
        // Stand-down outranks a successful probe, so the counter is then not reset.
        val decision =
            if (standDown) {
                RecoveryDecision(RecoveryAction.STAND_DOWN, null)
            } else if (probeSucceeded) {
                RecoveryDecision(RecoveryAction.RESET, null)
            } else {
                // One tier per consecutive miss; a reconciling server skips the first tier.
                val ladder =
                    if (probeIsReconciling) EscalationTier.entries.drop(1)
                    else EscalationTier.entries.toList()
                // Example: a reconciling server on miss 2 gets entries[2], because drop(1) shifts
                // the ladder. Past its end, getOrNull yields null.
                val tier = ladder.getOrNull(liveMiss - 1)
                when {
                    tier != null -> RecoveryDecision(RecoveryAction.ESCALATE, tier)
                    // Example: with a three-entry ladder, misses 4 and 5 relaunch and miss 6
                    // stands down. The counter keeps rising while probes fail.
                    liveMiss <= maxMisses -> RecoveryDecision(RecoveryAction.ESCALATE, EscalationTier.RELAUNCH)
                    else -> RecoveryDecision(RecoveryAction.STAND_DOWN, null)
                }
            }

        // Marks the state armed after every verdict, even when no alarm was scheduled.
        stateFlow.update { current ->
            current.copy(
                armed = true,
                missCount = if (decision.action == RecoveryAction.RESET) 0 else liveMiss,
                lastAction = decision.action,
                lastTier = decision.tier,
            )
        }
        Log.d(TAG, "Heartbeat verdict: miss=$liveMiss action=${decision.action} tier=${decision.tier}")
        when (decision.action) {
            // This is the only place the miss counter is cleared.
            RecoveryAction.RESET -> missCounter.reset()
            RecoveryAction.STAND_DOWN -> Unit
            RecoveryAction.ESCALATE -> {
                when (val tier = decision.tier) {
                    EscalationTier.SOFT,
                    EscalationTier.MEDIUM -> {
                        try {
                            // Failures from every action are logged and swallowed, so runHeartbeat
                            // does not throw because of recovery.
                            sessionRecovery(
                                when (tier) {
                                    EscalationTier.SOFT -> RecoveryLevel.SOFT
                                    EscalationTier.MEDIUM -> RecoveryLevel.MEDIUM
                                    else -> throw IllegalArgumentException("$tier has no session-recovery mapping")
                                }
                            )
                        } catch (throwable: Throwable) {
                            Log.w(TAG, "Session recovery threw: ${throwable.javaClass.simpleName}")
                        }
                    }

                    // A null tier falls back to the full relaunch.
                    EscalationTier.RELAUNCH, null -> {
                        try {
                            restartAction.get()
                        } catch (throwable: Throwable) {
                            Log.w(TAG, "Relaunch threw: ${throwable.javaClass.simpleName}")
                        }
                    }

                    else -> {
                        try {
                            // Any tier outside SOFT, MEDIUM and RELAUNCH runs the in-process
                            // restart.
                            relaunchAction()
                        } catch (throwable: Throwable) {
                            Log.w(TAG, "Soft restart threw: ${throwable.javaClass.simpleName}")
                        }
                    }
                }
            }
        }
    }

    private fun <T> MutableStateFlow<T>.readOnlyView(): StateFlow<T> = asStateFlow()
}
