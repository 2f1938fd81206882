/*
 * The value is chosen by kind only when get is called; only kind 2 has one, so other kinds fail at
 * get rather than at construction.
 */
package unnamed;

import android.os.Build;

/** OnvifDeviceInfo's built-in value by kind: 2 = the manufacturer (the device's maker). */
public final class DefaultValues implements SupplierFunction {
    public final byte kind;

    public DefaultValues(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return Build.MANUFACTURER;
        }
        throw new IllegalStateException("No default value of kind " + kind);
    }
}
