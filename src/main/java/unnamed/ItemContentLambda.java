/*
 * Captures every argument for Flows.itemContent and replays them with the supplied composer each
 * time invoke runs; the second argument is ignored. The constructor's changed argument is not
 * kept: invoke computes the changed flags from the constant 49 on every call.
 */
package unnamed;

public final class ItemContentLambda implements SuspendFunction2 {

    public final boolean enabled;

    public final ValueSource content;

    public final ModifierTarget modifier;

    public final ItemColors colors;

    public final ProviderBinding shape;

    public final TextAlignSpec typography;

    public final long durationMillis;

    public final float alpha;

    public final FontFamilySpec easing;

    public final short flags;

    public ItemContentLambda(boolean enabled, ValueSource content, ModifierTarget modifier, ItemColors colors,
                             ProviderBinding shape, TextAlignSpec typography, long durationMillis, float alpha,
                             FontFamilySpec easing, int changed, int flags) {
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.typography = typography;
        this.durationMillis = durationMillis;
        this.alpha = alpha;
        this.easing = easing;
        // Stored as a short, so only values that fit in 16 signed bits come back unchanged when
        // widened for the call.
        this.flags = (short)flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Fixed flags are used on every call, so the composer's own change state for this call is
        // not forwarded.
        int changedFlags = Bits.updateChangedFlags(49);
        Flows.itemContent(
                enabled,
                content,
                modifier,
                colors,
                shape,
                typography,
                durationMillis,
                alpha,
                easing,
                composer,
                changedFlags,
                this.flags);
        return Unit.INSTANCE;
    }
}
