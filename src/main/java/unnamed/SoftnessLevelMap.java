package unnamed;

public abstract class SoftnessLevelMap {
    public static final int[] $SwitchMap$unnamed$SoftnessLevel;

    static {
        // Maps each SoftnessLevel ordinal to case 1..3; constants absent at runtime stay 0.
        int[] map = new int[SoftnessLevel.values().length];
        try {
            map[SoftnessLevel.SOFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SoftnessLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SoftnessLevel.HARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SoftnessLevel = map;
    }
}
