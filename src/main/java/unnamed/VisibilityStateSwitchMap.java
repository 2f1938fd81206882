/*
 * Maps EnterExitState ordinals to switch case numbers: Visible 1, PreEnter 2, PostExit 3, and 0
 * otherwise.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;

public abstract class VisibilityStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$VisibilityState;

    static {
        int[] iArr = new int[EnterExitState.values().length];
        // A swallowed NoSuchFieldError leaves that slot 0.
        try {
            iArr[EnterExitState.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EnterExitState.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EnterExitState.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VisibilityState = iArr;
    }
}
