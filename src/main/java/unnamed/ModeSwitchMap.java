/*
 * Maps each TransactionMode ordinal to a case number: DEFERRED to 1, IMMEDIATE to 2, EXCLUSIVE to
 * 3, and any other constant to 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$TransactionMode;

    static {
        int[] switchMap = new int[TransactionMode.values().length];
        try {
            switchMap[TransactionMode.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TransactionMode.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TransactionMode.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TransactionMode = switchMap;
    }
}
