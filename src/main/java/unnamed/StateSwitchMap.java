/*
 * Maps each kk0 ordinal to a switch case number: CLOSED 1, OPENING 2, OPEN 3, CLOSING 4,
 * PENDING_OPEN 5. Each entry sits in its own try, so a missing constant leaves only its own slot
 * at 0, the value any unlisted constant gets.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$kk0;

    static {
        int[] iArr = new int[kk0.values().length];
        try {
            iArr[kk0.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[kk0.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[kk0.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[kk0.CLOSING.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[kk0.PENDING_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$unnamed$kk0 = iArr;
    }
}
