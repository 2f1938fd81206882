package unnamed;

public abstract class StepSwitchMap {
    public static final int[] $SwitchMap$unnamed$ap1;

    static {
        // Case numbers 1 to 3 are set by ap1 ordinal; any other constant stays 0.
        int[] map = new int[ap1.values().length];
        // A constant missing at run time is skipped, and its slot stays 0.
        try {
            map[ap1.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ap1.KEEP_ROLLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ap1.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ap1 = map;
    }
}
