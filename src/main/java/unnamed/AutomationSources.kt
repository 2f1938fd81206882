/*
 * Declares the read-only views the automation conditions use to query battery, Wi-Fi, thermal,
 * streaming, camera, recording, torch and light-sensor state, mostly as StateFlows read through
 * their value. It also adds a helper that finds the local midnight of a calendar's day.
 */
package unnamed

import java.util.Calendar
import kotlinx.coroutines.flow.StateFlow

/*
 * The state sources the automation conditions read (LensWebHandler.getStatus), under the member
 * names that reader uses. The services holding each state implement the interface.
 */

/** A state read through its flow: flow.value is the current value. */
interface FlowState {
    /**
     * The flow is star-typed, so a reader has to cast value to the type that each interface's doc
     * names.
     */
    val flow: StateFlow<*>
}

/** Battery: hasToken() = charging, tokenCount = level in percent (Int?), leased = power save on. */
interface BatteryConditions {
    fun hasToken(): Boolean
    val tokenCount: FlowState
    val leased: FlowState
}

/** Connectivity: reserved = connected to Wi-Fi. */
interface WifiConditions {
    val reserved: FlowState
}

/** Thermal state: level holds the current ThermalStatus. */
interface ThermalConditions {
    val level: FlowState
}

/** Streaming: rtcActive = streaming (Boolean), sessionCount = viewers connected (Int). */
interface StreamConditions {
    val rtcActive: FlowState
    val sessionCount: StateFlow<*>
}

/** Camera controller: streamState holds an [ActiveStream] while motion detection runs. */
interface CameraConditions {
    val streamState: StateFlow<*>
}

/** The stream state of a camera controller while motion detection runs on it. */
interface ActiveStream

/** Recording: active = recording. */
interface RecordingConditions {
    val active: FlowState
}

/** Camera settings: torchEnabled = torch on. */
interface TorchConditions {
    val torchEnabled: FlowState
}

/** Light sensor: limit = illuminance in lux (Int?, null while unknown). */
interface LightConditions {
    val limit: FlowState
}

object Dates {
    /** Epoch ms of the start (local midnight) of the calendar's day. */
    @JvmStatic
    fun dayStartMillis(calendar: Calendar): Long {
        // The clone leaves the caller's calendar unchanged; setting these fields on it directly
        // would move its time to midnight.
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // The zone is the calendar's own: a calendar at 14:05:30.250 on some day yields that same
        // day's 00:00:00.000 in its zone, as epoch ms.
        return start.timeInMillis
    }
}
