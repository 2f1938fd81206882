/*
 * Maps each FocusStatus ordinal to a case number from 1 to 4 for switch statements. A constant
 * missing at runtime throws NoSuchFieldError, which is caught, so its slot stays 0 and matches no
 * case.
 */
package unnamed;

public abstract class CaptureStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$FocusStatus;

    static {
        int[] ordinals = new int[FocusStatus.values().length];
        try {
            ordinals[FocusStatus.ActiveParent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusStatus.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusStatus.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusStatus.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusStatus = ordinals;
    }
}
