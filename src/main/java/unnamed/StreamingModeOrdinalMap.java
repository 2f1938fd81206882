package unnamed;

/** Maps {@link StreamingMode} ordinals to switch labels. */
public abstract class StreamingModeOrdinalMap {
    public static final int[] $SwitchMap$unnamed$StreamingMode;

    static {
        // Labels run from 1 to 4, and an ordinal with no entry stays 0. Each catch lets the table
        // still build if a constant is missing at run time.
        int[] ordinals = new int[StreamingMode.values().length];
        try {
            ordinals[StreamingMode.BOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StreamingMode.WEB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StreamingMode.RTSP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StreamingMode.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StreamingMode = ordinals;
    }
}
