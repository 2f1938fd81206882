/*
 * Function2 closure that captures every argument of ContentLayouts.layoutContent so the composer
 * can call it again with a Composer and a changed value. invoke forwards the stored values
 * unchanged, together with the composer, and returns Unit.
 */
package unnamed;

public final class LayoutContent implements Function2 {
    public final StateHolder state;
    public final CoroutineScope scope;
    public final Action action;
    public final Function1 onChange;
    public final ModifierChain modifier;
    public final Options options;
    public final float dimension;
    public final boolean enabled;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final ComposableLambdaImpl content;

    /**
     * Field order mirrors the parameter order of layoutContent, which invoke follows when it
     * forwards the values.
     */
    public LayoutContent(StateHolder state, CoroutineScope scope, Action action, Function1 onChange, ModifierChain modifier, Options options, float dimension, boolean enabled, Shape shape, long containerColor, long contentColor, float elevation, Function2 firstContent, Function2 secondContent, ComposableLambdaImpl content, int flags) {
        this.state = state;
        this.scope = scope;
        this.action = action;
        this.onChange = onChange;
        this.modifier = modifier;
        this.options = options;
        this.dimension = dimension;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.content = content;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        ((Integer) _changed).intValue();
        // layoutContent gets the flags that updateChangedFlags derives from the constant 71, which
        // are the same on every call whatever value is passed in.
        int changed = ComposeFlags.updateChangedFlags(71);
        ContentLayouts.layoutContent(this.state, this.scope, this.action, this.onChange, this.modifier, this.options, this.dimension, this.enabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.firstContent, this.secondContent, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
