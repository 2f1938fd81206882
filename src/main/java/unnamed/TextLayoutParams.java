/*
 * Holds the text layout arguments given at construction and, when invoked with a composer and an
 * Integer, passes them all to TextLayoutContent.render. It returns the constant q67.a.
 */
package unnamed;

public final class TextLayoutParams implements EffectBlock {
    public final ValueSource modifier;
    public final DensitySpec density;
    public final FontResolver resolver;
    public final short minLines;
    public final byte maxLines;
    public final long letterSpacing;
    public final ModifierTarget textStyle;
    public final TextOverflowSpec overflow;
    public final long decorationColor;
    public final FontFamilySpec fontFamily;
    public final FontFamilySpec fontWeight;
    public final TextAlignSpec textAlign;
    public final boolean softWrap;
    public final float lineHeight;
    public final long shadowColor;

    /**
     * Arguments are stored one to one, apart from the narrowing of maxLines and minLines.
     */
    public TextLayoutParams(
        ValueSource valueSource,
        ModifierTarget textStyle,
        TextOverflowSpec textOverflowSpec, 
        float lineHeight, 
        boolean softWrap,
        TextAlignSpec textAlignSpec, 
        long letterSpacing, 
        long shadowColor, 
        long decorationColor,
        FontFamilySpec fontFamilySpec, 
        DensitySpec densitySpec, 
        FontResolver resolver, 
        FontFamilySpec fontWeightSpec,
        int maxLines, 
        int minLines
    ) {
        this.modifier = valueSource;
        this.textStyle = textStyle;
        this.overflow = textOverflowSpec;
        this.lineHeight = lineHeight;
        this.softWrap = softWrap;
        this.textAlign = textAlignSpec;
        this.letterSpacing = letterSpacing;
        this.shadowColor = shadowColor;
        this.decorationColor = decorationColor;
        this.fontFamily = fontFamilySpec;
        this.density = densitySpec;
        this.resolver = resolver;
        this.fontWeight = fontWeightSpec;
        // maxLines is kept as a byte, so values outside -128 to 127 wrap, for example 300 becomes
        // 44.
        this.maxLines = (byte) maxLines;
        // minLines is narrowed to a short, for example 70000 becomes 4464.
        this.minLines = (short) minLines;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // The composer must be a qo2, and i must be a non-null Integer; its value is otherwise
        // ignored.
        qo2 composer2 = (qo2) composer;
        ((Integer) i).getClass();
        // OR-ing with 1 sets the lowest bit, for example maxLines 4 gives 5 before
        // Bits.updateFlags.
        int a2 = Bits.updateFlags(this.maxLines | 0x1);

        TextLayoutContent.render(
            modifier,
            textStyle,
            overflow, 
            lineHeight,
            softWrap, 
            textAlign,
            letterSpacing,
            shadowColor,
            decorationColor, 
            fontFamily, 
            density, 
            resolver, 
            fontWeight,
            composer2, a2,
            minLines 
        );
        return q67.a;
    }
}
