/*
 * Holds the arguments for one LayoutUtils.render call and repeats that call with each Composer
 * passed to invoke, returning Unit. The Integer second argument is unboxed but not used. render
 * instead receives $visible with bit 0 set, passed through BitUtils.updateChangedFlags.
 */
package unnamed;

public final class LayoutInvoker implements Function2 {
    public final ModifierChain $key;
    public final boolean $enter;
    public final boolean $exit;
    public final Spec $highlight;
    public final Function2 $label;
    public final Cursor2 $toState;
    public final Params $transitionSpec;
    public final int $visible;

    public LayoutInvoker(ModifierChain key, boolean enter, boolean exit, Spec highlight, Function2 label, Cursor2 toState, Params transitionSpec, int visible) {
        this.$key = key;
        this.$enter = enter;
        this.$exit = exit;
        this.$highlight = highlight;
        this.$label = label;
        this.$toState = toState;
        this.$transitionSpec = transitionSpec;
        this.$visible = visible;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        LayoutUtils.render(
                this.$key, this.$enter, this.$exit, this.$highlight, this.$label, this.$toState, this.$transitionSpec, composer, BitUtils.updateChangedFlags(this.$visible | 1));
        return Unit.INSTANCE;
    }
}
