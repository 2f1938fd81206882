package unnamed;

public abstract class MediaTypeSwitchMap {
    /**
     * Maps an ordinal to a case number. PHOTO is 1, VIDEO is 2 and others are 0.
     */
    public static final int[] $SwitchMap$unnamed$MediaType;

    static {
        int[] is = new int[MediaType.values().length];
        try {
            is[MediaType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MediaType = is;
    }
}
