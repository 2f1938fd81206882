/*
 * Builds a fixed set of layout pairings once, in the static initializer, from the bias constants
 * in ContentKeys and the tints in Buttons.
 */
package unnamed;

public abstract class ColorPairs {
    public static final ColorPair surfaceColors;
    public static final ColorPair onSurfaceColors;
    public static final TintPair primaryTint;
    public static final TintPair secondaryTint;
    public static final CardPair cardColors;
    public static final CardPair cardBorder;
    public static final CardPair dialogColors;
    public static final StyleSpec outlineStyle;
    public static final StyleSpec dividerStyle;

    static {
        HorizontalBias startBias = ContentKeys.START;
        surfaceColors = new ColorPair(startBias, startBias);
        HorizontalBias endBias = ContentKeys.END;
        new ColorPair(startBias, endBias);
        onSurfaceColors = new ColorPair(endBias, endBias);
        new ColorPair(endBias, startBias);
        primaryTint = new TintPair(Buttons.PRIMARY);
        secondaryTint = new TintPair(Buttons.SECONDARY);
        VerticalBias topBias = ContentKeys.TOP;
        VerticalBias bottomBias = ContentKeys.BOTTOM;
        cardColors = new CardPair(topBias, bottomBias);
        new CardPair(topBias, topBias);
        cardBorder = new CardPair(bottomBias, topBias);
        new CardPair(bottomBias, bottomBias);
        dialogColors = new CardPair(ContentKeys.CENTER, topBias);
        outlineStyle = new StyleSpec(topBias);
        dividerStyle = new StyleSpec(bottomBias);
    }
}
