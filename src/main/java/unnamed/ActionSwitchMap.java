package unnamed;

public abstract class ActionSwitchMap {
    // Maps ErrorStrategy ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$unnamed$ErrorStrategy;

    static {
        // Each lookup is guarded, so a constant missing at runtime leaves its slot at 0, which
        // matches no case in any switch.
        int[] ordinals = new int[ErrorStrategy.values().length];
        try {
            ordinals[ErrorStrategy.RECOVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorStrategy.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorStrategy.RESET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorStrategy.CONTINUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ErrorStrategy = ordinals;
    }
}
