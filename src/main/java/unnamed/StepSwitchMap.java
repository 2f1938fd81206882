package unnamed;

public abstract class StepSwitchMap {
    public static final int[] $SwitchMap$unnamed$ap1;

    static {
        // Case numbers 1 to 3 are set by RecordingAction ordinal; any other constant stays 0.
        int[] map = new int[RecordingAction.values().length];
        // A constant missing at run time is skipped, and its slot stays 0.
        try {
            map[RecordingAction.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecordingAction.KEEP_ROLLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecordingAction.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ap1 = map;
    }
}
