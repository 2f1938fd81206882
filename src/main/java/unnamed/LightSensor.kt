/*
 * Publishes the rounded ambient-light reading in lux through one MutableStateFlow. That flow is
 * exposed read-only twice: through ValueFlow as flow, and as the LightConditions limit. Only the
 * sensor listener writes it. Registration happens once, in init, so readings start arriving as
 * soon as the object exists.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ambient light sensor: [flow] holds the illuminance in lux, null while unknown (and always
 * on a device without a light sensor). It listens from construction on.
 */
class LightSensor(context: Context) : LightConditions {
    private val lux = MutableStateFlow<Int?>(null)

    @JvmField val flow: ValueFlow = ValueFlow(lux)

    override val limit: FlowState = object : FlowState {
        override val flow: StateFlow<*> = lux
    }

    /**
     * A missing service leaves manager null, which makes sensor null and skips registration.
     */
    private val manager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    /** The light sensor, or null when the device has none. */
    @JvmField val sensor: Sensor? = manager?.getDefaultSensor(Sensor.TYPE_LIGHT)

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // For TYPE_LIGHT, values[0] is the lux reading. Math.round turns the Float into an
            // Int, e.g. 12.6 becomes 13. An empty values array leaves the last reading in place.
            if (event.values.isNotEmpty()) lux.value = Math.round(event.values[0])
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    init {
        if (sensor != null) {
            // The !! holds because a non-null sensor can only have come from a non-null manager.
            manager!!.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }
}
