/*
 * Builds, once at class initialization, an array indexed by StreamType ordinal that holds 1 to 4
 * for BOTH, WEB, RTSP and NONE; any other constant keeps 0.
 */
package unnamed;

/** Maps {@link StreamType} ordinals to switch labels. */
public abstract class StreamingModeOrdinalMap {
    public static final int[] $SwitchMap$unnamed$StreamingMode;

    static {
        int[] ordinals = new int[StreamType.values().length];
        // Each NoSuchFieldError is caught separately, so a constant absent at run time leaves its
        // slot at 0 instead of failing initialization.
        try {
            ordinals[StreamType.BOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StreamType.WEB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StreamType.RTSP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StreamType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StreamingMode = ordinals;
    }
}
