/*
 * Builds a lookup table indexed by WatchdogAction ordinal that gives RECOVER, FAIL, RESET and
 * CONTINUE the case numbers 1 to 4. Each store sits in its own try block, so a constant missing at
 * run time throws NoSuchFieldError, which is swallowed, and its slot stays 0.
 */
package unnamed;

public abstract class ActionSwitchMap {
    // Maps ErrorStrategy ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$unnamed$ErrorStrategy;

    static {
        int[] ordinals = new int[WatchdogAction.values().length];
        try {
            ordinals[WatchdogAction.RECOVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WatchdogAction.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WatchdogAction.RESET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WatchdogAction.CONTINUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ErrorStrategy = ordinals;
    }
}
