package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The ambient light (lux) the video overlay shows when its illuminance line is on: the frame
 * renderers (SubtitleRegionRenderer) read it as a ValueSource. The light sensor is listened to
 * from the first read; null while no reading has arrived or the device has no light sensor.
 */
public final class ServiceProviderFactory implements ValueSource, SensorEventListener {
    public final Context context;
    public volatile Integer lux;
    private boolean listening;

    public ServiceProviderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        synchronized (this) {
            if (!this.listening) {
                this.listening = true;
                SensorManager sensors = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
                Sensor light = sensors != null ? sensors.getDefaultSensor(Sensor.TYPE_LIGHT) : null;
                if (light != null) {
                    sensors.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
        return this.lux;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.values.length > 0) {
            this.lux = Math.round(event.values[0]);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
