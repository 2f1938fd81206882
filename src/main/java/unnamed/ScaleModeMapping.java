/*
 * Maps coil3 Scale ordinals to case numbers: FILL is 1, FIT is 2, anything else 0.
 */
package unnamed;

import coil3.size.Scale;

// Switch table mapping ScaleMode constants to case indices.
public abstract class ScaleModeMapping {
    public static final int[] $SwitchMap$unnamed$ScaleMode;

    static {
        int[] is = new int[Scale.values().length];
        // A missing constant throws NoSuchFieldError, leaving its slot 0.
        try {
            is[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ScaleMode = is;
    }
}
