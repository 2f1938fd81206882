/*
 * Maps RelaunchDecision ordinals to switch case numbers 1 to 3, and unmapped ordinals stay 0. Each
 * entry catches NoSuchFieldError, so a missing constant leaves its slot 0 rather than failing
 * class setup.
 */
package unnamed;

public abstract class RetryActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$RetryAction;

    static {
        int[] ordinals = new int[RelaunchDecision.values().length];
        try {
            ordinals[RelaunchDecision.ARM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RelaunchDecision.BACKOFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RelaunchDecision.GIVE_UP_STICKY_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RetryAction = ordinals;
    }
}
