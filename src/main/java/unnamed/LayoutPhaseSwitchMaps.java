/*
 * Builds two ordinal-indexed int arrays once, during class initialization, and publishes them as
 * final statics. They map four LayoutState constants to the numbers 1 to 4 and two UsageByParent
 * constants to 1 and 2, for switch dispatch.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

// Ordinal lookup tables for switches over LayoutPhase and LayoutNode.UsageByParent.
public abstract class LayoutPhaseSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LayoutPhase;
    public static final int[] $SwitchMap$unnamed$ParentUsage;

    static {
        // The array is sized by values().length, so every constant not assigned below keeps 0,
        // which matches none of the mapped numbers.
        final int[] phaseOrdinals = new int[LayoutNode.LayoutState.values().length];
        try {
            // Each entry has its own try, so a constant missing from the runtime enum throws
            // NoSuchFieldError for that entry alone and leaves the other entries filled.
            phaseOrdinals[LayoutNode.LayoutState.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[LayoutNode.LayoutState.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[LayoutNode.LayoutState.LayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[LayoutNode.LayoutState.LookaheadLayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutPhase = phaseOrdinals;
        final int[] usageOrdinals = new int[LayoutNode.UsageByParent.values().length];
        try {
            usageOrdinals[LayoutNode.UsageByParent.InMeasureBlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            usageOrdinals[LayoutNode.UsageByParent.InLayoutBlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ParentUsage = usageOrdinals;
    }
}
