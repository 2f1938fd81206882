/*
 * Captures every argument of one Composables.render call and replays it as a two-argument function
 * of a composer and a changed value. invoke ignores the changed value it is passed. Instead it
 * reruns render with the stored fields, the given composer and a changed mask worked out from the
 * stored one.
 */
package unnamed;

public final class ComposableInvoker extends FunctionBase implements BinaryFunction {
    public final boolean enabled;
    public final ModifierTarget modifier;
    public final ChangeHandler changeHandler;
    public final ComposableContent content;
    public final String text;
    public final FontFamilySpec fontFamily;
    public final int changed;
    public final byte defaultFlags;

    public ComposableInvoker(boolean enabled, ModifierTarget modifier, ChangeHandler changeHandler, ComposableContent content, String text, FontFamilySpec fontFamily, int changed, int defaultFlags) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.changeHandler = changeHandler;
        this.content = content;
        this.text = text;
        this.fontFamily = fontFamily;
        this.changed = changed;
        // The int is narrowed to a byte, so only its low 8 bits are kept.
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit is forced on in the stored mask before it goes through
        // ChangedFlags.update.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        byte defaultFlags = this.defaultFlags;
        Composables.render(this.enabled, this.modifier, this.changeHandler, this.content, this.text, this.fontFamily, composer, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
