/*
 * Lookup table mapping each TransactionMode ordinal to switch case numbers 1 to 3; a constant
 * missing at run time is skipped via NoSuchFieldError, which leaves its slot at 0.
 */
package unnamed;

public abstract class TransactionModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$TransactionMode;

    static {
        int[] ordinals = new int[TransactionMode.values().length];
        try {
            ordinals[TransactionMode.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransactionMode.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransactionMode.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TransactionMode = ordinals;
    }
}
