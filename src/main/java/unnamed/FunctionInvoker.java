/*
 * Captures the arguments for one FutureUtils.render call and replays them each time it is invoked
 * with a Composer, returning Unit. The Integer second argument is unboxed but unused. The changed
 * flags come from $receiver with bit 0 forced on, passed through BitUtils.updateChangedFlags.
 */
package unnamed;

public final class FunctionInvoker implements Function2 {
    public final String $label;
    public final ModifierChain $modifier;
    public final ColorValue $activeContentColor;
    public final byte $activeContentAlpha;
    public final boolean $enabled;
    public final int $acquirePriority;
    public final boolean $preemptCoarseIndex;
    public final int $receiver;
    public final short $donorLockedIndexLow;

    public FunctionInvoker(String label, ModifierChain modifier, ColorValue activeContentColor, int activeContentAlpha, boolean enabled, int acquirePriority, int preemptCoarseIndex, int receiver, int donorLockedIndexLow) {
        this.$label = label;
        $modifier = modifier;
        $activeContentColor = activeContentColor;
        // The narrowing casts keep only the low 8 and 16 bits, so values outside the byte or short
        // range change.
        $activeContentAlpha = (byte) activeContentAlpha;
        this.$enabled = enabled;
        this.$acquirePriority = acquirePriority;
        this.$preemptCoarseIndex = preemptCoarseIndex != 0;
        this.$receiver = receiver;
        $donorLockedIndexLow = (short) donorLockedIndexLow;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        int i = BitUtils.updateChangedFlags(this.$receiver | 1);
        // The stored boolean is turned back into 1 or 0 for render.
        FutureUtils.render(this.$label, $modifier, $activeContentColor, $activeContentAlpha, this.$enabled, this.$acquirePriority, (this.$preemptCoarseIndex ? 1 : 0), composer, i, $donorLockedIndexLow);
        return Unit.INSTANCE;
    }
}
