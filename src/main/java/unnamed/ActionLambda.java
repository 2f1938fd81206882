/*
 * A two-argument callable that stores the arguments for one of two renders and replays them when
 * invoked with a context and an int. The kind byte is set by whichever constructor built the
 * object, and it picks the branch in invoke. Kind 0 forwards a button, its text, a click function
 * and a style modifier to ButtonViews.render. Any other kind forwards a brand, an optimization
 * state and level, and a font family to BrandViews.render. The shared fields first, label, second
 * and third hold different types for each kind, so each branch casts them back to the types its
 * constructor stored.
 */
package unnamed;

public final class ActionLambda implements SuspendFunction2 {
    /**
     * The first constructor sets this to 0 and the second sets it to 1; invoke sends every value
     * other than 0 to the brand branch.
     */
    public final byte kind;
    public final Object first;
    public final Object label;
    public final ModifierTarget factory;
    public final Object second;
    public final Object third;
    public final int flagsA;
    public final int flagsB;

    public ActionLambda(ButtonItem buttonItem, String text, ModifierTarget modifierTarget, ComposeFunction1 composeFunction1, StyleModifier styleModifier, int flagsA, int flagsB) {
        this.kind = (byte) 0;
        this.first = buttonItem;
        this.label = text;
        this.factory = modifierTarget;
        this.second = composeFunction1;
        this.third = styleModifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        byte b = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object label = this.label;
        Object first = this.first;
        switch (b) {
            case 0:
                ButtonItem button = (ButtonItem) first;
                String text = (String) label;
                ComposeFunction1 onClick = (ComposeFunction1) second;
                StyleModifier modifier = (StyleModifier) third;
                ((Number) obj2).intValue();
                // Only flagsA gets its lowest bit forced on before conversion; flagsB is converted
                // as given.
                int flags = Bits.updateFlags(this.flagsA | 1);
                int i = this.flagsB;
                int defaultFlags = Bits.updateFlags(i);
                ButtonViews.render(button, text, this.factory, onClick, modifier, (ComposeContext) obj, flags, defaultFlags);
                return unit;
            default:
                BrandInfo brand = (BrandInfo) first;
                OptimizationState optimizationState = (OptimizationState) label;
                OptimizationLevel optimizationLevel = (OptimizationLevel) second;
                FontFamilySpec fontFamily = (FontFamilySpec) third;
                ((Number) obj2).intValue();
                int brandFlags = Bits.updateFlags(1572865);
                BrandViews.render(this.factory, brand, optimizationState, optimizationLevel, this.flagsA, this.flagsB, fontFamily, (ComposeContext) obj, brandFlags);
                return unit;
        }
    }

    /**
     * The final int parameter is not stored.
     */
    public ActionLambda(ModifierTarget modifierTarget, BrandInfo brandInfo, OptimizationState optimizationState, OptimizationLevel optimizationLevel, int flagsA, int flagsB, FontFamilySpec fontFamilySpec, int ignored) {
        this.kind = (byte) 1;
        this.factory = modifierTarget;
        this.first = brandInfo;
        this.label = optimizationState;
        this.second = optimizationLevel;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.third = fontFamilySpec;
    }
}
