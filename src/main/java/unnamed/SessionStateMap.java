/*
 * Builds a table once, when the class loads, that maps each ConnectionState2 ordinal to a case
 * number from 1 to 6; a slot that is not assigned stays 0. Each assignment is wrapped so that a
 * constant missing at run time leaves its slot at 0 instead of failing class initialisation.
 */
package unnamed;

/**
 * Switch lookup table mapping {@link ConnectionState} ordinals to case indices.
 */
public abstract class SessionStateMap {
    public static final int[] $SwitchMap$unnamed$ConnectionState;

    static {
        // The array is sized from values(), so every ordinal present at run time has a slot.
        int[] mapping = new int[ConnectionState2.values().length];
        try {
            mapping[ConnectionState2.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState2.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState2.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState2.RECONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState2.OFFLINE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState2.AUTH_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$ConnectionState = mapping;
    }
}
