/*
 * Supplies a fixed default flag for the kind byte given at construction.
 */
package unnamed;

/** OnvifDeviceInfo's built-in flag by kind: 24 = off (no https, no serial number). */
public final class FlagDefaults implements SupplierFunction {
    public final byte kind;

    public FlagDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only kind 24 is known; every other kind throws IllegalStateException.
        if (kind == 24) {
            return Boolean.FALSE;
        }
        throw new IllegalStateException("No default flag of kind " + kind);
    }
}
