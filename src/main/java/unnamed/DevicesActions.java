/*
 * Bundles seven action callbacks into one immutable value that is compared, hashed and printed
 * field by field, so two bundles built from the same callbacks are interchangeable.
 */
package unnamed;

public final class DevicesActions {
    public final ValueSource onBack;
    public final ArgumentCallback onOpenDevice;
    public final ValueSource onRefresh;
    public final ValueSource onCaptureAll;
    public final ArgumentCallback onRequestRemove;
    public final ArgumentCallback onConfirmRemove;
    public final ValueSource onAddDevice;

    public DevicesActions(ValueSource value1, ArgumentCallback lvalue2, ValueSource value3, ValueSource value4, ArgumentCallback lvalue5, ArgumentCallback lvalue6, ValueSource value7) {
        // Each getClass call acts as a null check: a null callback throws NullPointerException
        // here, before any field is assigned, which lets hashCode call hashCode on every field
        // without guarding.
        value1.getClass();
        lvalue2.getClass();
        value3.getClass();
        value4.getClass();
        lvalue5.getClass();
        lvalue6.getClass();
        value7.getClass();
        this.onBack = value1;
        this.onOpenDevice = lvalue2;
        this.onRefresh = value3;
        this.onCaptureAll = value4;
        this.onRequestRemove = lvalue5;
        this.onConfirmRemove = lvalue6;
        this.onAddDevice = value7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicesActions)) {
            return false;
        }
        DevicesActions devicesActions = (DevicesActions) obj;
        // Fields are compared in declaration order, and the chain stops at the first pair that
        // areEqual rejects.
        return Equality.areEqual(onBack, devicesActions.onBack)
            && Equality.areEqual(onOpenDevice, devicesActions.onOpenDevice)
            && Equality.areEqual(onRefresh, devicesActions.onRefresh)
            && Equality.areEqual(onCaptureAll, devicesActions.onCaptureAll)
            && Equality.areEqual(onRequestRemove, devicesActions.onRequestRemove)
            && Equality.areEqual(onConfirmRemove, devicesActions.onConfirmRemove)
            && Equality.areEqual(onAddDevice, devicesActions.onAddDevice);
    }

    @Override
    public final int hashCode() {
        // Horner-style polynomial with base 31: onBack is multiplied by 31 six times and
        // onAddDevice is added last without scaling; int overflow simply wraps.
        return onAddDevice.hashCode()
            + (onConfirmRemove.hashCode()
            + (onRequestRemove.hashCode()
            + (onCaptureAll.hashCode()
            + (onRefresh.hashCode()
            + (onOpenDevice.hashCode()
            + onBack.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "DevicesActions(onBack=" + onBack
                + ", onOpenDevice=" + onOpenDevice
                + ", onRefresh=" + onRefresh
                + ", onCaptureAll=" + onCaptureAll
                + ", onRequestRemove=" + onRequestRemove
                + ", onConfirmRemove=" + onConfirmRemove
                + ", onAddDevice=" + onAddDevice
                + ")";
    }
}
