package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$hi7;
    public static final int[] $SwitchMap$unnamed$s25;

    static {
        int[] failureKinds = new int[hi7.values().length];
        try {
            failureKinds[hi7.TRANSPORT_FAILURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$hi7 = failureKinds;
        int[] targetKinds = new int[s25.values().length];
        try {
            targetKinds[s25.BROWSER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetKinds[s25.UNIFIEDPUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$s25 = targetKinds;
    }
}
