/*
 * Maps the SheetValue constants Hidden, PartiallyExpanded and Expanded to switch case numbers 1 to
 * 3 when the class loads. A constant missing at run time leaves its slot at 0.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

public abstract class SheetStateMapping {
    public static final int[] $SwitchMap$unnamed$SheetExpansionState;

    static {
        int[] is = new int[SheetValue.values().length];
        try {
            is[SheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SheetValue.PartiallyExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SheetValue.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SheetExpansionState = is;
    }
}
