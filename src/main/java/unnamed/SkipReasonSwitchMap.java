/*
 * Maps each PostDecision ordinal to a small switch case number: SKIP_NO_POST_NOTIFICATIONS to 1,
 * SKIP_NO_FULL_SCREEN_INTENT to 2, and every other constant to 0, the array's default.
 */
package unnamed;

public abstract class SkipReasonSwitchMap {
    public static final int[] $SwitchMap$unnamed$SkipReason;

    static {
        int[] arr = new int[PostDecision.values().length];

        try {
            // Each entry sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError and leaves only that slot at 0.
            arr[PostDecision.SKIP_NO_POST_NOTIFICATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            arr[PostDecision.SKIP_NO_FULL_SCREEN_INTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }

        $SwitchMap$unnamed$SkipReason = arr;
    }
}
