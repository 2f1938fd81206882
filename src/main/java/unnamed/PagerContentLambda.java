/*
 * Composable content lambda. When the composer asks it to run, it builds a modifier chain in a
 * fixed order: a size bound from the scale state, text layout parameters, clipping, an
 * axis-specific layout modifier placed at the selection offset, then the stored modifiers and a
 * visibility transform. It then runs that chain with a remembered inner content lambda. Otherwise
 * it skips its group. Between calls it updates the orientation state's last selection range, so
 * each call compares against the previous one.
 */
package unnamed;

public final class PagerContentLambda implements TwoArgFunction {
    public final StateHolder textLayout;
    public final ColorValue visible;
    public final boolean vertical;
    public final int content;
    public final OrientationState cellDp;
    public final TextInputValue baseline;
    public final DensityScope pageCount;
    public final ModifierChain measurePolicy;
    public final ModifierChain rtl;
    public final ModifierChain font;
    public final ModifierChain style;
    public final ScopeContent state;
    public final ContentState interaction;
    public final boolean enabled;
    public final OneArgFunction label;
    public final ThemeColors themeColors;
    public final DisplayDensity element;

    public PagerContentLambda(StateHolder textLayout, ColorValue visible, int vertical, int content, OrientationState cellDp, TextInputValue baseline, DensityScope pageCount, ModifierChain measurePolicy, ModifierChain rtl, ModifierChain font, ModifierChain style, ScopeContent state, ContentState interaction, boolean enabled, OneArgFunction label, ThemeColors themeColors, DisplayDensity element) {
        this.textLayout = textLayout;
        this.visible = visible;
        // Any nonzero int means vertical; the value is turned back into 1 or 0 when building the
        // layout parameters.
        this.vertical = vertical != 0;
        this.content = content;
        this.cellDp = cellDp;
        this.baseline = baseline;
        this.pageCount = pageCount;
        this.measurePolicy = measurePolicy;
        this.rtl = rtl;
        this.font = font;
        this.style = style;
        this.state = state;
        this.interaction = interaction;
        this.enabled = enabled;
        this.label = label;
        this.themeColors = themeColors;
        this.element = element;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = (Integer) obj2;
        // Bit 0 of the flags, and whether the low two bits differ from 2, decide through
        // shouldExecute whether this group runs; otherwise the else branch skips it.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            StateHolder observable = this.textLayout;
            final float t = ((ScaleState) ((ValueState) observable.scaleState).getValue()).size;
            // The size bound comes from the current scale state's size, with NaN as the second
            // bound.
            ModifierChain instance = SizeModifiers.sizeIn(EmptyModifier.INSTANCE, t, Float.NaN);

            TextLayoutParams paramHolder = new TextLayoutParams(this.vertical ? 1 : 0, this.content, this.visible);
            ModifierChain modifierChainInstance = instance.then(new ModifierProvider(paramHolder));
            // The provider is rebuilt only when the state holder changed or the slot is still
            // empty, as on first composition; otherwise the remembered instance is reused.
            boolean shouldComputeProvider = composer.changed(observable);
            Object newValue = composer.rememberedValue();
            if (shouldComputeProvider || newValue == SlotMarkers.EMPTY) {
                newValue = new Initializer(observable, (byte) 8);
                composer.updateRememberedValue(newValue);
            }
            NoArgFunction baseFontProvider = (NoArgFunction) newValue;
            OrientationState foo = this.cellDp;
            LayoutAxis axis = (LayoutAxis) ((ValueState) foo.orientation).getValue();
            final TextInputValue bundle = this.baseline;
            final long selection = bundle.selection;
            // Use whichever selection end moved; if neither moved, use the lower one.
            int offset = (int) (selection >> 32);
            // The selection packs its start in the high 32 bits and its end in the low 32. For
            // example, with last range start 5 and end 5 and a new selection start 5 and end 9,
            // the starts match, so the offset is the end, 9. If both ends match, the lower one is
            // used.
            long rangeStart = foo.lastRange;
            if (offset == ((int) (rangeStart >> 32))) {
                offset = (int) (selection & 4294967295L);
                if (offset == ((int) (rangeStart & 4294967295L))) {
                    offset = SelectionRange.min(selection);
                }
            }
            // This must run after the offset is computed; otherwise the comparison would always
            // see an unchanged range and fall back to the minimum.
            foo.lastRange = bundle.selection;
            StyledText text = bundle.text;
            final DisplayText displayText = TextTransforms.transform(this.pageCount, text);
            ModifierChain selectionModifier = null;
            // The current orientation picks the vertical or horizontal layout modifier; any other
            // axis value goes to throwUnsupported.
            switch (axis) {
                case Vertical:
                    selectionModifier = new VerticalLayoutModifier(foo, offset, displayText, baseFontProvider);

                    break;
                case Horizontal:
                    selectionModifier = new HorizontalLayoutModifier(foo, offset, displayText, baseFontProvider);

                    break;
                default:
                    CueBundleConverter.throwUnsupported();
                    return null;
            }
            ModifierChain modifier = selectionModifier;

            // Clipping is applied before the selection layout modifier, then the measure, rtl,
            // visibility, font and style modifiers are appended in that order.
            ModifierChain withLayout = ComposeSupport.clipToBounds(modifierChainInstance).then(modifier);

            ModifierChain withPadding = withLayout.then(this.measurePolicy);

            ModifierChain withAlpha = withPadding.then(this.rtl);

            ModifierChain alphaModifier = MediaUtils3.transform(withAlpha, new ContentLambda2(this.visible, (byte) 12));

            ModifierChain sumModifier = alphaModifier.then(this.font);
            ModifierChain sumChain = sumModifier.then(this.style);

            ModifierChain modifierElement = ComposeRunner.compose(sumChain, this.state);

            // The inner content lambda is remembered through the composer so it can be reused
            // across recompositions, and it captures the same selection bundle and state holder
            // used above.
            TwoArgFunction auditEntries = ComposeSupport.rememberLambda(1412697320, new ModifierComposer(this.interaction, observable, this.enabled, this.label, bundle, this.themeColors, this.element, this.content, (byte) 0), composer);

            CaptureRunner.run(modifierElement, auditEntries, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
