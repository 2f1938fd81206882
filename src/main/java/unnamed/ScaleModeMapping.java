package unnamed;

// Switch table mapping ScaleMode constants to case indices.
public abstract class ScaleModeMapping {
    public static final int[] $SwitchMap$unnamed$ScaleMode;

    static {
        // Indexed by ordinal; unmapped constants stay 0.
        int[] is = new int[ScaleMode.values().length];
        try {
            // A constant missing at runtime is skipped.
            is[ScaleMode.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleMode.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ScaleMode = is;
    }
}
