/*
 * Maps each kk0 constant's ordinal to a case number from 1 to 5 for switches on kk0.
 */
package unnamed;

public abstract class StateSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$kk0;

    static {
        int[] map = new int[kk0.values().length];
        // If a constant is absent at runtime, its NoSuchFieldError is swallowed and that slot
        // stays 0, which matches no case.
        try {
            map[kk0.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[kk0.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[kk0.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[kk0.CLOSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[kk0.PENDING_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$kk0 = map;
    }
}
