/*
 * Maps enum ordinals to small case numbers for switch statements over TextDirection and
 * FocusStateImpl. Each entry is filled in its own try block, so a constant missing at runtime only
 * leaves its slot at 0, a value that no case matches. The arrays are sized from values(), so every
 * ordinal is in range.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class EnumSwitchMaps2 {

    public static final int[] $SwitchMap$unnamed$TextDirection;
    public static final int[] $SwitchMap$unnamed$FocusState;

    static {
        int[] directions = new int[TextDirection.values().length];
        try {
            directions[TextDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[TextDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TextDirection = directions;
        int[] focusStates = new int[FocusStateImpl.values().length];
        try {
            focusStates[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusStates[FocusStateImpl.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusStates[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            focusStates[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusState = focusStates;
    }
}
