package unnamed;

// Ordinal lookup tables for switches over LayoutPhase and ParentUsage.
public abstract class LayoutPhaseSwitchMaps {
    /**
     * Indexed by a constant's ordinal; the stored number is the case to use. An entry left at 0
     * means no case matches.
     */
    public static final int[] $SwitchMap$unnamed$LayoutPhase;
    public static final int[] $SwitchMap$unnamed$ParentUsage;

    static {
        final int[] phaseOrdinals = new int[LayoutPhase.values().length];
        // A constant missing at run time throws NoSuchFieldError. Catching it leaves that entry at
        // 0 and keeps building the rest of the table.
        try {
            phaseOrdinals[LayoutPhase.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[LayoutPhase.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[LayoutPhase.LayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[LayoutPhase.LookaheadLayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutPhase = phaseOrdinals;
        final int[] usageOrdinals = new int[ParentUsage.values().length];
        try {
            usageOrdinals[ParentUsage.InMeasureBlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            usageOrdinals[ParentUsage.InLayoutBlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ParentUsage = usageOrdinals;
    }
}
