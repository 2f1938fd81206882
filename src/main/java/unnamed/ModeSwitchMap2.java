/*
 * Maps each SurfaceSizeType constant, by ordinal, to a fixed case number from 1 to 7, built once
 * when the class loads.
 */
package unnamed;

public abstract class ModeSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$SurfaceSizeType;

    static {
        // Sized to the enum's constant count at run time; any slot left unset stays 0.
        int[] iArr = new int[SurfaceSizeType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time throws a
            // NoSuchFieldError that is swallowed and the remaining entries still get filled.
            iArr[SurfaceSizeType.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceSizeType.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceSizeType.MAXIMUM.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceSizeType.MAXIMUM_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceSizeType.MAXIMUM_16_9.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceSizeType.ULTRA_MAXIMUM.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceSizeType.NOT_SUPPORT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$SurfaceSizeType = iArr;
    }
}
