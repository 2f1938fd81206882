/*
 * Holds captured arguments for re-running a composable function. invoke takes the composer from
 * its first argument, sets bit 1 in the changed mask and normalizes it, then calls
 * CoroutineBuilders.compose with every stored value.
 */
package unnamed;

public final class DeferredInvoker implements SuspendFunction2 {
    public final String $contentDescription;
    public final TokenRepository $icon;
    public final boolean $iconTintActive;
    public final String $label;
    public final ModifierTarget $modifier;
    public final boolean $onClick;
    public final ClickAction $onLongClick;
    public final Object $onLongClickLabel;
    public final int $$changed;
    public final byte $$default;

    public DeferredInvoker(String contentDescription, TokenRepository icon, boolean iconTintActive, String label, ModifierTarget modifier, boolean onClick, ClickAction onLongClick, Object onLongClickLabel, int changed, int defaults) {
        this.$contentDescription = contentDescription;
        this.$icon = icon;
        this.$iconTintActive = iconTintActive;
        this.$label = label;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onLongClickLabel = onLongClickLabel;
        this.$$changed = changed;
        // Only the low eight bits of the defaults mask are kept.
        this.$$default = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        int changed = Bits.normalize(this.$$changed | 1);
        CoroutineBuilders.compose(this.$contentDescription, this.$icon, this.$iconTintActive, this.$label, this.$modifier, this.$onClick, this.$onLongClick, this.$onLongClickLabel, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
