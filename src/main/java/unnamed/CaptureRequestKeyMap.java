/*
 * Maps each FeatureType constant's ordinal to a switch case number from 1 to 4, built once when
 * the class loads. A constant missing at run time leaves its slot at 0 instead of failing class
 * setup.
 */
package unnamed;

public abstract class CaptureRequestKeyMap {
    public static final int[] $SwitchMap$unnamed$FeatureType;

    static {
        int[] is = new int[FeatureType.values().length];
        try {
            is[FeatureType.DYNAMIC_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeatureType.FPS_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeatureType.VIDEO_STABILIZATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeatureType.IMAGE_FORMAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FeatureType = is;
    }
}
