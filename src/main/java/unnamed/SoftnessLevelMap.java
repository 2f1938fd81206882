/*
 * Builds a table indexed by RecoveryLevel ordinal when the class loads: SOFT gives 1, MEDIUM 2 and
 * HARD 3, and any other constant gives 0. A constant missing at run time is caught and skipped.
 */
package unnamed;

public abstract class SoftnessLevelMap {
    public static final int[] $SwitchMap$unnamed$SoftnessLevel;

    static {
        int[] map = new int[RecoveryLevel.values().length];
        try {
            map[RecoveryLevel.SOFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecoveryLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecoveryLevel.HARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SoftnessLevel = map;
    }
}
