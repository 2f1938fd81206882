/*
 * Fires automation rules along two paths. The minute loop in run hands each interval to runDue,
 * which finds each time-of-day rule's latest due run and applies its missed-run policy, and
 * fireEvent filters rules by trigger kind and triggerAccepts. Both paths end in tryFire, which
 * keeps one rule's error from stopping the rest, and fire, which serializes on the mutex and
 * checks the global switch, the cooldown and the conditions. Cooldowns read firedAt and the stored
 * lastFiredAt through lastFired.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import com.zenrevan.lenscast.automation.schedule.ConditionMode
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The automation rule engine. [run] (the session's job) wakes at each minute and fires the
 * enabled time-of-day rules due since the last wake; a run missed while the process was away or
 * asleep is handled by the rule's missed-run policy; app-started rules fire when it begins. Event
 * triggers come in through [fireEvent].
 * A rule fires when it is out of its cooldown and its conditions hold on the current
 * [ConditionSnapshot]; its actions then run through [executor] and [onFired] records the time.
 */
class StreamSession(
    @JvmField val settings: CameraUiState2,
    @JvmField val executor: PlaybackController,
    @JvmField val onFired: DispatchHolder,
    @JvmField val conditions: LensWebHandler,
) {
    @JvmField var job: Job? = null

    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Rules fire one at a time, so a rule's cooldown sees the previous firing. */
    private val firing = Mutex()

    /** When each rule last fired in this process (the stored lastFiredAt may not be written yet). */
    private val firedAt = ConcurrentHashMap<String, Long>()

    /** Wakes at each minute boundary until cancelled; the first pass looks back to each rule's last firing. */
    suspend fun run() {
        // Null on the first pass, so runDue looks back to each rule's last firing.
        var last: Long? = null
        var first = true
        while (true) {
            val now = System.currentTimeMillis()
            try {
                if (first) {
                    first = false
                    // Sent once, before the first pass; if it throws, that round's runDue is
                    // skipped too.
                    fireEvent(AutomationTriggerKind.APP_STARTED, null, null)
                }
                runDue(last, now)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("Automation", "Automation pass failed", e)
            }
            // The pass's start time, not its end, so consecutive intervals (last, now] meet
            // without a gap.
            last = now
            // Sleeps to the next whole minute of the epoch clock: at 42.5 s past a minute, 60000 -
            // 42500 = 17500 ms.
            delay(MINUTE - System.currentTimeMillis() % MINUTE)
        }
    }

    /**
     * Fires the time-of-day rules with a run in (since, now]. With no [since] (the first pass), a
     * rule looks back to when it last fired; a rule that never fired has nothing missed.
     */
    suspend fun runDue(since: Long?, now: Long) {
        for (rule in settings.rules()) {
            if (!rule.enabled || rule.triggerType != AutomationTriggerKind.TIME_OF_DAY) continue
            // On the first pass, a rule that never fired falls back to one minute ago, so only a
            // run within the last minute counts.
            val from = since ?: lastFired(rule) ?: now - MINUTE
            val due = latestRun(rule, from, now) ?: continue
            // A 07:30 rule found at 07:42 is 12 min late: SKIP drops it, WINDOW with
            // missedWindowMinutes 15 fires it (12 ≤ 15), and any other policy fires it; under a
            // minute late counts as on time.
            val late = now - due
            val fire = when {
                late < MINUTE -> true
                rule.missedRunPolicy == MissedRunPolicy.SKIP -> false
                rule.missedRunPolicy == MissedRunPolicy.WINDOW -> late <= rule.missedWindowMinutes * MINUTE
                else -> true
            }
            if (fire) tryFire(rule, now)
        }
    }

    /**
     * Fires the enabled rules of [kind] whose trigger params accept the change from [previous] to
     * [value].
     */
    suspend fun fireEvent(kind: AutomationTriggerKind, value: Any?, previous: Any?) {
        val now = System.currentTimeMillis()
        for (rule in settings.rules()) {
            if (rule.enabled && rule.triggerType == kind && triggerAccepts(rule.triggerParams, value, previous)) {
                tryFire(rule, now)
            }
        }
    }

    /** A rule that fails is logged; the other rules still fire. */
    private suspend fun tryFire(rule: AutomationRule, now: Long) {
        try {
            fire(rule, now)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Automation", "Automation rule '${rule.name}' failed", e)
        }
    }

    /**
     * Runs the rule's actions unless automation is off, the rule is cooling down or its conditions
     * do not hold.
     */
    suspend fun fire(rule: AutomationRule, now: Long): Boolean = firing.withLock {
        // Read at every firing under the lock, so turning automation off also stops rules already
        // waiting on the mutex.
        if (!settings.automationEnabled()) return@withLock false
        val id = rule.id ?: return@withLock false
        val previous = lastFired(rule)
        // cooldownSeconds 300 with a firing 120 s ago gives 120000 < 300000, so the rule waits;
        // the Long multiply keeps large cooldowns from overflowing. A cooldown of 0 or less, or no
        // earlier firing, never blocks.
        if (rule.cooldownSeconds > 0 && previous != null && now - previous < rule.cooldownSeconds * 1000L) {
            return@withLock false
        }
        if (rule.conditions.isNotEmpty() && !conditionsHold(rule.conditions, rule.conditionMode, conditions.getStatus())) {
            return@withLock false
        }
        Log.i("Automation", "Automation: firing rule '${rule.name}' ($id)")
        // Recorded before the actions run, so a rule whose actions throw still starts its cooldown
        // in this process, though onFired is not reached.
        firedAt[id] = now
        executor.execute(rule.actions)
        onFired.invoke(id, now)
        true
    }

    private fun lastFired(rule: AutomationRule): Long? {
        val local = rule.id?.let { firedAt[it] }
        val stored = rule.lastFiredAt
        return if (local == null) stored else if (stored == null) local else maxOf(local, stored)
    }

    companion object {
        const val MINUTE = 60_000L

        /** The latest run of the rule (its minute on one of its days) in (from, to], if any within a week. */
        @JvmStatic
        fun latestRun(rule: AutomationRule, from: Long, to: Long): Long? {
            val day = Calendar.getInstance()
            day.timeInMillis = to
            for (back in 0..7) {
                // Each candidate is a fresh copy of the day of to, so the steps back never add up;
                // the eight candidates run newest first, from today back to the same weekday a
                // week earlier.
                val run = day.clone() as Calendar
                run.add(Calendar.DAY_OF_YEAR, -back)
                run.set(Calendar.HOUR_OF_DAY, rule.minuteOfDay / 60)
                run.set(Calendar.MINUTE, rule.minuteOfDay % 60)
                run.set(Calendar.SECOND, 0)
                run.set(Calendar.MILLISECOND, 0)
                val at = run.timeInMillis
                // Candidates only get older, so the first one at or before from ends the search.
                if (at <= from) return null
                // A candidate after to (today's run still ahead) or on a day missing from the mask
                // is passed over. With to at Wed 08:00, from at Tue 20:00 and a 07:30 Wednesday
                // rule, back 0 gives Wed 07:30.
                if (at <= to && onDay(rule.daysMask, mondayBased(run))) return at
            }
            return null
        }

        /** Day of the week with Monday = 0 .. Sunday = 6. */
        @JvmStatic
        fun mondayBased(calendar: Calendar): Int = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7

        /** Bit n of the mask is day n (Monday = bit 0). */
        @JvmStatic
        fun onDay(daysMask: Int, dayOfWeek: Int): Boolean = daysMask and (1 shl dayOfWeek) != 0

        /** No conditions hold; with ALL every condition must hold, with ANY one. */
        @JvmStatic
        fun conditionsHold(specs: List<AutomationConditionSpec>, mode: ConditionMode, s: ConditionSnapshot): Boolean {
            if (specs.isEmpty()) return true
            return if (mode == ConditionMode.ANY) specs.any { holds(it, s) } else specs.all { holds(it, s) }
        }

        /**
         * Params are strings parsed leniently; a missing or unparsable value takes the default
         * shown, and an unknown type never holds, which blocks an ALL rule.
         */
        @JvmStatic
        fun holds(spec: AutomationConditionSpec, s: ConditionSnapshot): Boolean {
            val p = spec.params
            return when (spec.type) {
                "time_window" -> {
                    val start = int(p, "start_minute") ?: 0
                    val end = int(p, "end_minute") ?: 1439
                    // start ≤ end is a same-day window with both ends inclusive; otherwise it
                    // wraps midnight: start 1320 and end 360 hold at 1380 and 300 but not at 720.
                    // The day bit tested is the current day's, and the default 127 sets all seven
                    // bits.
                    val inWindow = if (start <= end) s.minuteOfDay in start..end
                    else s.minuteOfDay >= start || s.minuteOfDay <= end
                    inWindow && onDay(int(p, "days_mask") ?: 127, s.dayOfWeek)
                }
                "charging" -> s.charging == bool(p, "charging", true)
                "battery_level" -> inRange(s.batteryLevel, int(p, "min_level"), int(p, "max_level"))
                "power_save" -> s.powerSave == bool(p, "enabled", false)
                "wifi_connected" -> s.wifiConnected == bool(p, "connected", true)
                "streaming" -> s.streaming == bool(p, "active", true)
                "viewers" -> inRange(s.viewers, int(p, "min_count"), int(p, "max_count"))
                "illuminance" -> inRange(s.lux, int(p, "min_lux"), int(p, "max_lux"))
                "torch" -> s.torchOn == bool(p, "on", true)
                "recording" -> s.recording == bool(p, "active", true)
                "thermal" -> s.thermalNormal == bool(p, "normal", true)
                "motion_detection" -> s.motionDetection == bool(p, "enabled", true)
                else -> false
            }
        }

        /**
         * Whether a change matches the trigger's params: a Boolean that became the trigger's one
         * boolean param (charging, streaming, connected); a number (lux, level) that crossed the
         * threshold in the when_below direction; an event without a value (detections, app start)
         * always matches.
         */
        @JvmStatic
        fun triggerAccepts(params: Map<String, String>, value: Any?, previous: Any?): Boolean = when (value) {
            is Boolean -> {
                // The first of these params present decides, else true is expected: charging=false
                // matches only a change to false.
                val expected = params["charging"] ?: params["streaming"] ?: params["connected"] ?: "true"
                value == expected.trim().equals("true", ignoreCase = true)
            }
            is Number -> {
                // lux wins over level; with neither, a number never matches.
                val threshold = int(params, "lux") ?: int(params, "level")
                // Matches only the reading that crosses, or the first reading when previous is not
                // a number. With lux 20 and when_below defaulting to true, 35 then 12 matches, and
                // 10 after 12 does not.
                threshold != null && past(value, threshold, params) &&
                    (previous !is Number || !past(previous, threshold, params))
            }
            else -> true
        }

        private fun past(value: Number, threshold: Int, params: Map<String, String>): Boolean =
            if (bool(params, "when_below", true)) value.toDouble() < threshold else value.toDouble() > threshold

        /**
         * A missing value never holds; a missing bound leaves that side open.
         */
        private fun inRange(value: Int?, min: Int?, max: Int?): Boolean =
            value != null && (min == null || value >= min) && (max == null || value <= max)

        private fun int(p: Map<String, String>, name: String): Int? = p[name]?.trim()?.toIntOrNull()

        /**
         * Only a case-insensitive true counts as true; the default applies only when the param is
         * absent.
         */
        private fun bool(p: Map<String, String>, name: String, default: Boolean): Boolean =
            p[name]?.trim()?.lowercase()?.let { it == "true" } ?: default
    }
}
