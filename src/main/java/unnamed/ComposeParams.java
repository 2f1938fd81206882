/*
 * Captures every argument of one Interpolator2.content call, so the call can be replayed later as
 * a two-argument function taking the composer and an Integer. invoke passes the stored values back
 * unchanged except for the flags: changed gets its low bit set before both flag words go through
 * BitUtils.normalizeFlags, and defaults is passed as is. It always returns VoidResult.INSTANCE.
 */
package unnamed;

public final class ComposeParams implements TwoArgFunction {
    public final String key;
    public final OneArgFunction source;
    public final ModifierChain options;
    public final boolean enabled;
    public final ColorValue colors;
    public final TwoArgFunction label;
    public final TwoArgFunction placeholder;
    public final TwoArgFunction leadingIcon;
    public final TwoArgFunction trailingIcon;
    public final TwoArgFunction supportingText;
    public final boolean isError;
    public final DensityScope densityScope;
    public final KeyboardConfig keyboardOptions;
    public final KeyActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final boolean compact;
    public final InteractionTracker interactionSource;
    public final OutlineShape shape;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * compact arrives as an int and is stored as a boolean, so any nonzero value becomes true;
     * invoke turns it back into 1 or 0, so a 5 replays as 1.
     */
    public ComposeParams(String key, OneArgFunction source, ModifierChain options,
                         boolean enabled, ColorValue colors, TwoArgFunction label, TwoArgFunction placeholder,
                         TwoArgFunction leadingIcon, TwoArgFunction trailingIcon, TwoArgFunction supportingText, boolean isError,
                         DensityScope densityScope, KeyboardConfig keyboardOptions, KeyActions keyboardActions, boolean singleLine, int maxLines, int compact,
                         InteractionTracker interactionSource, OutlineShape shape, int changed, int changed1, int defaults) {
        this.key = key;
        this.source = source;
        this.options = options;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.isError = isError;
        this.densityScope = densityScope;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.compact = compact != 0;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The composer comes from the first argument, and the second must be an Integer whose
        // value is not used; a null second argument throws when its class is read.
        ComposeContext composer = (ComposeContext) o;
        ((Integer) o1).getClass();
        // For example, a stored changed of 4 is passed as normalizeFlags(5), while changed1 is
        // normalized with its bits as stored.
        Interpolator2.content(this.key, this.source, this.options, this.enabled, this.colors, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.supportingText, this.isError, this.densityScope, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.compact ? 1 : 0, this.interactionSource, this.shape, composer, BitUtils.normalizeFlags(this.changed | 1), BitUtils.normalizeFlags(this.changed1), this.defaults);
        return VoidResult.INSTANCE;
    }
}
