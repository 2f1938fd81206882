/*
 * Tables from enum ordinals to small case numbers for switch statements.
 * SendResult.TRANSPORT_FAILURE maps to 1, OpenTarget.BROWSER to 1 and OpenTarget.UNIFIEDPUSH to 2,
 * and every other ordinal to 0. Each store catches NoSuchFieldError, so a missing constant leaves
 * its slot at 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$hi7;
    public static final int[] $SwitchMap$unnamed$s25;

    static {
        int[] failureKinds = new int[SendResult.values().length];
        try {
            failureKinds[SendResult.TRANSPORT_FAILURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$hi7 = failureKinds;
        int[] targetKinds = new int[OpenTarget.values().length];
        try {
            targetKinds[OpenTarget.BROWSER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetKinds[OpenTarget.UNIFIEDPUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$s25 = targetKinds;
    }
}
