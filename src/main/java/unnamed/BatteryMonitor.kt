/*
 * Turns the system's battery and power-save broadcasts into state flows for charging, level and
 * power saving, plus a quality ceiling. Registration in init feeds the sticky battery intent
 * through the same update the receiver uses, so the flows hold real values once construction ends,
 * and later broadcasts keep them current. The FlowState members expose the level and power-save
 * flows, while hasToken and isEnabled read the charging flow directly.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The battery as the automation reads it: whether it charges, its level in percent (null until
 * the first battery broadcast) and whether power saving is on, kept current from the system's
 * battery and power-save broadcasts. The automation triggers read charging as isEnabled() /
 * stateFlow and the level as cameraFlow.
 */
class BatteryMonitor(context: Context) : BatteryConditions {
    private val app = context.applicationContext
    private val charging = MutableStateFlow(false)
    private val percent = MutableStateFlow<Int?>(null)
    private val powerSave = MutableStateFlow(false)

    @JvmField val stateFlow: Flow<Boolean> = charging

    @JvmField val cameraFlow: ValueFlow = ValueFlow(percent)

    /** The level in percent, as the state suppliers read it (level.state). */
    @JvmField val level: Level = Level(percent)

    private val ceilingFlow = MutableStateFlow<BatteryCeiling?>(null)

    /**
     * The quality ceiling the battery asks of the stream (the camera session's batteryCeiling): 40
     * while the system reports the battery low and it isn't charging, else 100; null until the
     * first battery broadcast.
     */
    @JvmField val ceiling: StateFlow<BatteryCeiling?> = ceilingFlow

    /**
     * tokenCount carries the level flow and leased the power-save flow, each wrapped by state() so
     * callers see only a StateFlow.
     */
    override val tokenCount: FlowState = state(percent)
    override val leased: FlowState = state(powerSave)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update(intent)
        }
    }

    init {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky: registering returns the last battery state at once.
        val sticky = if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 registration goes through ReceiverRegistrar; either branch yields the
            // sticky intent or null.
            ReceiverRegistrar.register(app, receiver, filter)
        } else {
            app.registerReceiver(receiver, filter)
        }
        if (sticky != null) update(sticky)
        // Runs even when sticky is null, so power saving is read at construction in every case.
        updatePowerSave()
    }

    fun isEnabled(): Boolean = charging.value

    override fun hasToken(): Boolean = charging.value

    private fun update(intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
            // Charging counts any non-zero plug source, or a CHARGING or FULL status; a missing
            // status reads as -1 and so matches neither.
            charging.value = plugged != 0 || status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
            val raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // A missing level or scale leaves percent at its last value, and scale > 0 rules out
            // division by zero; raw 57 on scale 200 gives 5700 / 200 = 28, truncated.
            if (raw >= 0 && scale > 0) percent.value = raw * 100 / scale
            // Low needs both the system's low flag and no charging, so a low battery on the
            // charger still gets 100.
            val low = intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) && !charging.value
            ceilingFlow.value = if (low) BatteryCeiling(40, "battery low") else BatteryCeiling(100, "battery ok")
        }
        // Every broadcast, battery or power-save, refreshes power saving.
        updatePowerSave()
    }

    private fun updatePowerSave() {
        // A missing PowerManager reads as power saving off.
        val power = app.getSystemService(Context.POWER_SERVICE) as PowerManager?
        powerSave.value = power?.isPowerSaveMode ?: false
    }

    class Level(@JvmField val state: StateFlow<Int?>)

    private fun state(flow: StateFlow<*>): FlowState = object : FlowState {
        override val flow: StateFlow<*> = flow
    }
}
