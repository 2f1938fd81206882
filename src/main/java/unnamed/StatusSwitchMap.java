/*
 * Maps FreshnessStatus ordinals to the case numbers OK 1, STALE 2 and UNKNOWN 3. Each catch skips
 * only a missing constant, and any unlisted constant keeps 0.
 */
package unnamed;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$FreshnessStatus;

    static {
        int[] iArr = new int[FreshnessStatus.values().length];
        try {
            iArr[FreshnessStatus.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FreshnessStatus.STALE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[FreshnessStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$unnamed$FreshnessStatus = iArr;
    }
}
