/*
 * Builds the LightSensor lazily and returns its flow's current value on each read rather than
 * caching the lux.
 */
package unnamed;

import android.content.Context;

/**
 * The ambient light (lux) the video overlay shows when its illuminance line is on: the frame
 * renderers (SubtitleRegionRenderer) read it as a ValueSource. It hands on to a LightSensor,
 * made on the first read; null while no reading has arrived or the device has no light sensor.
 */
public final class ServiceProviderFactory implements ValueSource {
    public final Context context;
    private volatile LightSensor sensor;

    public ServiceProviderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        // Double-checked creation: the volatile field lets reads after the first skip the lock,
        // and the second check under the lock stops two threads from both creating a sensor.
        LightSensor light = this.sensor;
        if (light == null) {
            synchronized (this) {
                light = this.sensor;
                if (light == null) {
                    light = new LightSensor(this.context);
                    this.sensor = light;
                }
            }
        }
        return light.flow.getValue();
    }
}
