/*
 * Maps MediaKind ordinals to switch case numbers: PHOTO to 1, VIDEO to 2, and anything else stays
 * 0. Each entry is guarded, so a missing constant leaves its slot at 0 instead of failing class
 * initialisation.
 */
package unnamed;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MediaType;

    static {
        int[] is = new int[MediaKind.values().length];
        try {
            is[MediaKind.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaKind.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MediaType = is;
    }
}
