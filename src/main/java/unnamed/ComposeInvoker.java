/*
 * Replays an so4.b call with the captured state, modifier and fallback as a two-argument callback.
 * It ignores the incoming changed value apart from unboxing it and passes the stored bits, low bit
 * set, through BitUtils.J.
 */
package unnamed;

public final class ComposeInvoker extends s72 implements yn1 {
    public final vo4 state;
    public final ModifierChain modifier;
    public final yn1 fallback;
    public final int changed;

    public ComposeInvoker(vo4 state, ModifierChain composable, yn1 fallback, int i) {
        super(2);
        this.state = state;
        this.modifier = composable;
        this.fallback = fallback;
        this.changed = i;
    }

    @Override
    public final Object m(Object composerArg, Object changedArg) {
        yj0 composer = (yj0) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = BitUtils.J(this.changed | 1);
        so4.b(this.state, this.modifier, this.fallback, composer, updatedFlags);
        return x65.a;
    }
}
