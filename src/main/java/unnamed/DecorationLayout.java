/*
 * Places the parts of a decorated text field inside a measured box of the given width and height,
 * as a placement callback. The container starts at the origin and the supporting piece sits at the
 * bottom. Everything else goes in the band above the supporting piece. The label from source moves
 * by bias between a resting and a floating position. Prefix, input, placeholder and suffix get
 * their y from TextFieldLayoutParams.verticalPosition. Leading and trailing are centred in the
 * band.
 */
package unnamed;

public final class DecorationLayout implements Function1 {
    public final float bias;
    public final Placeable container;
    public final Placeable leading;
    public final TextFieldLayoutParams params;
    public final Placeable placeholder;
    public final ContentSource source;
    public final Placeable prefix;
    public final MeasureScope measureScope;
    public final int height;
    public final int width;
    public final Placeable supporting;
    public final Placeable suffix;
    public final Placeable textField;
    public final Placeable trailing;


    public DecorationLayout(TextFieldLayoutParams textFieldLayoutParams, int i, int i2, Placeable placeable, Placeable placeable2, Placeable placeable3, Placeable placeable4, Placeable placeable5, ContentSource contentSource, Placeable placeable6, Placeable placeable7, Placeable placeable8, MeasureScope measureScope, float f) {
        this.params = textFieldLayoutParams;
        this.height = i;
        this.width = i2;
        this.leading = placeable;
        this.trailing = placeable2;
        this.prefix = placeable3;
        this.suffix = placeable4;
        this.textField = placeable5;
        this.source = contentSource;
        this.placeholder = placeable6;
        this.container = placeable7;
        this.supporting = placeable8;
        this.measureScope = measureScope;
        this.bias = f;
    }


    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        // The label is read from source when placement runs, not at construction. If it is null,
        // no label is placed and verticalPosition receives null.
        Placeable placeable2 = (Placeable) this.source.value;
        float density = this.measureScope.getDensity();
        TextDirection layoutDirection = this.measureScope.getLayoutDirection();
        float pxVal = this.measureScope.toPx(this.params.offset);
        DrawContext drawContext = this.params.drawContext;
        PaddingValues paddingValues = this.params.padding;



        PlacementScope.place(placementScope, this.container, 0, 0);
        Placeable placeable3 = this.supporting;
        int supportingHeight = placeable3 != null ? placeable3.height : 0;
        // i is the band height above the supporting piece. For example, height 120 with supporting
        // height 20 gives 100, and the supporting piece is then placed at y = 100.
        int i = this.height - supportingHeight;
        // Top padding is scaled by density and rounded to whole pixels.
        int roundToInt = Checks2.roundToInt(paddingValues.calculateTopPadding() * density);
        Placeable placeable4 = this.leading;
        if (placeable4 != null) {
            float f = i - placeable4.height;
            float bias = 1;
            // Leading is centred in the band. A band of 100 and a height of 24 give y = round(76 /
            // 2) = 38.
            PlacementScope.placeRelative(placementScope, placeable4, 0, Math.round((f / 2.0f) * bias));
        }
        int i2 = this.width;
        Placeable placeable5 = this.trailing;
        if (placeable2 != null) {
            // The resting y is centred in the band when params.centered is set; otherwise it is
            // the top padding in pixels.
            int round = this.params.centered
                            ? Math.round(((i - placeable2.height) / 2.0f) * 1)
                            : roundToInt;
            // Vertical position between the resting and the floating label position.
            int lerp = ComposeRunner.lerpInt(this.bias, round, -(placeable2.height / 2));
            float calculateLeftPadding = FlowUtils.calculateLeftPadding(paddingValues, layoutDirection) * density;
            float calculateRightPadding = FlowUtils.calculateRightPadding(paddingValues, layoutDirection) * density;
            // The start-side inset is the leading width plus the side padding minus the offset,
            // clamped at zero, or the bare padding when there is no leading piece. For example,
            // padding 16, offset 12 and leading width 48 give 52.
            float pxVal2 = placeable4 == null ? calculateLeftPadding :
                                   placeable4.width + (calculateLeftPadding - pxVal < 0.0f ? 0.0f : calculateLeftPadding - pxVal);
            float pxVal3 = placeable5 == null ? calculateRightPadding :
                                   placeable5.width + (calculateRightPadding - pxVal < 0.0f ? 0.0f : calculateRightPadding - pxVal);
            boolean z = layoutDirection == TextDirection.Ltr;
            float f4 = z ? calculateLeftPadding : calculateRightPadding;
            float f5 = z ? pxVal2 : pxVal3;
            // f6 is half the width left after both insets and the label. For example, width 300,
            // insets 52 and 16, and label width 100 give (300 - 68 - 100) / 2 = 66.
            float f6 = (i2 - Checks2.roundToInt(pxVal2 + pxVal3) - placeable2.width) / 2.0f;
            // In Ltr the factor is 0, so f7 is just the leading-side inset. In Rtl the factor is
            // 2, which adds the whole slack to the trailing inset, for example 2 * 66 + 16 = 148.
            float f7 = Math.round((1.0f + (z ? -1.0f : -1.0f * -1.0f)) * f6) + f5;
            // Placing a label requires params.drawContext to be non-null; the check throws
            // otherwise.
            ResultKt.checkNotNull(drawContext);
            float f8 = (i2 - Checks2.roundToInt(calculateLeftPadding + calculateRightPadding) - placeable2.width) / 2.0f;
            // x is the bias interpolation between f7 and a padding-only position built the same
            // way from f8. In Ltr that padding-only position is simply the left padding.
            placementScope.placeWithZIndex(placeable2, Checks2.roundToInt(ComposeRunner.lerp(f7, Math.round((1.0f + (layoutDirection != TextDirection.Ltr ? -1.0f * -1.0f : -1.0f)) * f8) + f4, this.bias)), lerp, 0.0f);
        }
        Placeable placeable6 = this.prefix;
        if (placeable6 != null) {
            // Prefix starts right after the leading piece, or at x = 0 when there is no leading
            // piece.
            PlacementScope.placeRelative(placementScope, placeable6, placeable4 != null ? placeable4.width : 0, TextFieldLayoutParams.verticalPosition(0, this.params, i, roundToInt, placeable2, placeable6));
        }
        // Input and placeholder start at i3, which is the leading width plus the prefix width; for
        // example 48 + 20 = 68.
        int i3 = (placeable4 != null ? placeable4.width : 0) + (placeable6 != null ? placeable6.width : 0);
        Placeable placeable7 = this.textField;
        PlacementScope.placeRelative(placementScope, placeable7, i3, TextFieldLayoutParams.verticalPosition(0, this.params, i, roundToInt, placeable2, placeable7));
        Placeable placeable8 = this.placeholder;
        if (placeable8 != null) {
            PlacementScope.placeRelative(placementScope, placeable8, i3, TextFieldLayoutParams.verticalPosition(0, this.params, i, roundToInt, placeable2, placeable8));
        }
        Placeable placeable9 = this.suffix;
        if (placeable9 != null) {
            // Suffix is right-aligned against the trailing piece. For example, 300 - 48 - 30 =
            // 222.
            PlacementScope.placeRelative(placementScope, placeable9, (i2 - (placeable5 != null ? placeable5.width : 0)) - placeable9.width, TextFieldLayoutParams.verticalPosition(0, this.params, i, roundToInt, placeable2, placeable9));
        }
        if (placeable5 != null) {
            PlacementScope.placeRelative(placementScope, placeable5, i2 - placeable5.width, Math.round(((i - placeable5.height) / 2.0f) * 1));
        }
        if (placeable3 != null) {
            PlacementScope.placeRelative(placementScope, placeable3, 0, i);
        }
        return Unit.INSTANCE;
    }
}
