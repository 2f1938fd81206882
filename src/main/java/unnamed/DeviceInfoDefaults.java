/*
 * Supplies OnvifDeviceInfo's default values as a ParameterFunction chosen by a kind byte, and
 * get() computes the value on every call.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.util.UUID;

/**
 * OnvifDeviceInfo's built-in values by kind: 4 = a device id made once (its lazy default), 5 = the
 * firmware (the Android release), 6 = the hardware id (the model), 7 = the media profile token,
 * 8 = the wall clock in ms, 9 = the uptime in ms.
 */
public final class DeviceInfoDefaults implements ParameterFunction {
    public static final String MEDIA_PROFILE = "profile_1";

    public final byte kind;

    public DeviceInfoDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4:
                // A new UUID on every call, so the id stays the same only while the caller keeps
                // the first one.
                return UUID.randomUUID().toString();
            case 5:
                return Build.VERSION.RELEASE;
            case 6:
                return Build.MODEL;
            case 7:
                return MEDIA_PROFILE;
            case 8:
                // Boxed as a Long by the Object return type.
                return System.currentTimeMillis();
            case 9:
                // Milliseconds since boot, including deep sleep, unlike the wall clock of kind 8.
                return SystemClock.elapsedRealtime();
            default:
                // Kinds outside 4..9 throw.
                throw new IllegalStateException("No device default of kind " + kind);
        }
    }
}
