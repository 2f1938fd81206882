/*
 * Holds the captured arguments of a composable render call so the composer can replay it. invoke
 * casts the first argument to Composer and recomputes the two change-flag words. It then forwards
 * every captured field, in its original order, to ListFactory.render. The constructor only stores
 * its seventeen arguments, so a replay always uses the values captured when this object was built.
 */
package unnamed;

public final class ContentLambda implements SuspendFunction2 {
    public final CharSequence title;
    public final SuspendFunction2 content;
    public final TextStyleSpec style;
    public final FontFamilySpec titleFont;
    public final FontFamilySpec contentFont;
    public final FontFamilySpec labelFont;
    public final FontFamilySpec valueFont;
    public final FontFamilySpec hintFont;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final InputOptions options;
    public final PaddingValuesImpl padding;
    public final ShapeSpec shape;
    public final FontFamilySpec fallbackFont;
    public final int changed;
    public final int changed1;

    public ContentLambda(CharSequence title, SuspendFunction2 content, TextStyleSpec style, FontFamilySpec titleFont,
            FontFamilySpec contentFont, FontFamilySpec labelFont, FontFamilySpec valueFont, FontFamilySpec hintFont,
            boolean flagA, boolean flagB, boolean flagC, InputOptions options, PaddingValuesImpl padding, ShapeSpec shape,
            FontFamilySpec fallbackFont, int changed, int changed1) {
        this.title = title;
        this.content = content;
        this.style = style;
        this.titleFont = titleFont;
        this.contentFont = contentFont;
        this.labelFont = labelFont;
        this.valueFont = valueFont;
        this.hintFont = hintFont;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.options = options;
        this.padding = padding;
        this.shape = shape;
        this.fallbackFont = fallbackFont;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // changed is ORed with 1 before updating, so the lowest bit of the first flag word is
        // always set, while changed1 is passed as is. For example, changed = 6 becomes 7 before
        // updateChangedFlags.
        int changedBits = Bits.updateChangedFlags(changed | 1);
        int changedBits1 = Bits.updateChangedFlags(changed1);
        ListFactory.render(title, content, style, titleFont, contentFont, labelFont, valueFont, hintFont, flagA, flagB,
                flagC, options, padding, shape, fallbackFont, composer, changedBits, changedBits1);
        // The result carries nothing, so callers see only the rendering side effect.
        return Unit.a;
    }
}
