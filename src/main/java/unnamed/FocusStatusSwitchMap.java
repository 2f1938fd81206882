/*
 * Builds a table from each FocusStateImpl ordinal to a case number (ActiveParent 1, Active 2,
 * Captured 3, Inactive 4) for switches over focus state.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$FocusStatus;

    static {
        int[] map = new int[FocusStateImpl.values().length];
        // Each entry has its own NoSuchFieldError guard, so a constant missing at run time leaves
        // its slot at 0 while the others are still filled.
        try {
            map[FocusStateImpl.ActiveParent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusStateImpl.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusStatus = map;
    }
}
