package unnamed

/**
 * What the automation conditions read, taken at one moment: the local time (minute of the day,
 * start of the day in epoch ms, day of the week with Monday = 0) and the device states. A null
 * battery level or light level is one that is not known.
 */
data class ConditionSnapshot(
    @JvmField val minuteOfDay: Int,
    @JvmField val dayStartMillis: Long,
    @JvmField val dayOfWeek: Int,
    @JvmField val charging: Boolean,
    @JvmField val batteryLevel: Int?,
    @JvmField val powerSave: Boolean,
    @JvmField val wifiConnected: Boolean,
    @JvmField val streaming: Boolean,
    @JvmField val viewers: Int,
    @JvmField val motionDetection: Boolean,
    @JvmField val recording: Boolean,
    @JvmField val thermalNormal: Boolean,
    @JvmField val torchOn: Boolean,
    @JvmField val lux: Int?
)
