/*
 * Builds lookup tables from enum ordinals to dense case numbers for switch statements over
 * EscalationTier and RecoveryAction; MEDIUM's ordinal, for example, maps to 2.
 */
package unnamed;

public abstract class RestartSwitchMaps {
    public static final int[] $SwitchMap$unnamed$RestartLevel;
    public static final int[] $SwitchMap$unnamed$RecoveryAction;

    static {
        int[] levels = new int[EscalationTier.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot at 0,
        // the default case, instead of failing class initialization.
        try {
            levels[EscalationTier.SOFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[EscalationTier.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[EscalationTier.RESTART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[EscalationTier.RELAUNCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RestartLevel = levels;
        int[] actions = new int[RecoveryAction.values().length];
        try {
            actions[RecoveryAction.RESET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[RecoveryAction.STAND_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[RecoveryAction.ESCALATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RecoveryAction = actions;
    }
}
