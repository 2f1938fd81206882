/*
 * Implements a three-argument function whose behaviour is picked by the byte given at
 * construction, and each case casts the three arguments to its own types. Kinds 21 and 0 are
 * composable bodies: they fill in the changed flags, then either emit content and return the unit
 * value or skip to the group's end. Kind 3 extends the incoming modifier chain with a remembered
 * draw-behind step. Kinds 2 and 1 are measure policies that shrink a child's reported height or
 * width by twice a fixed padding. Any other byte throws IllegalArgumentException.
 */
package unnamed;

/**
 * ComposeScreenLambda's kinds 21 (the snackbar in the palette's colours) and 0 to 3 (a menu
 * divider, a tint drawn behind, the padded measure of kinds 1 and 2), moved unchanged out of it:
 * SnackbarHandle, SnackbarComposables, MenuColorScheme, BoxComposables, MenuDimens, TintDrawer,
 * LayoutMeasureScope and the rest they name are in no file.
 */
final class ComposeScreenLambda2 implements TriFunction {
    /**
     * Selects the case in invoke and is read nowhere else. Any value other than 0, 1, 2, 3 or 21
     * makes invoke throw.
     */
    public final byte color;

    ComposeScreenLambda2(final byte b) {
        this.color = b;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        // The unit value is what the composable kinds return. The empty modifier is the base of
        // the chains built in kinds 3 and 0, and the alignment lines go to both measure kinds.
        final UnitValue unit = UnitValue.INSTANCE;
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        final EmptyAlignmentLines alignmentLines = EmptyAlignmentLines.INSTANCE;
        switch (this.color) {
            case 21: {
                final SnackbarHandle snackbarHandle = (SnackbarHandle)first;
                final UiComposer composer = (UiComposer)second;
                // Casting the Object to int unboxes an Integer, so a null third argument throws
                // NullPointerException and a non-Integer throws ClassCastException.
                int intValue = (int)third;
                // Calling getClass dereferences the handle, so a null handle throws
                // NullPointerException here, before the composer is used.
                snackbarHandle.getClass();
                // When bits 1 and 2 are both clear, the branch fills them itself: 4 if the handle
                // changed, otherwise 2.
                if ((intValue & 0x6) == 0x0) {
                    intValue |= (composer.changedInstance(snackbarHandle) ? 4 : 2);
                }
                // Example: input 0x10 with an unchanged handle becomes 0x12, so the test is false
                // and the branch skips. A changed handle gives 0x14, whose masked value 0x10
                // differs from 0x12, so the branch runs. Input 0 always runs.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    // Only bits 1 to 3 of the flags (mask 0xE) are forwarded to the snackbar.
                    SnackbarComposables.snackbar(snackbarHandle, null, null, ((ColorPalette)composer.consume(PaletteLocals.localPalette)).snackbarBackground, ((ColorPalette)composer.consume(PaletteLocals.localPalette)).snackbarForeground, 0L, 0L, 0L, composer, intValue & 0xE, 462);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Unlike kinds 21 and 0, this kind has no changed-flag check. The third argument is
            // unboxed and then discarded, and the body always runs inside the replace group.
            case 3: {
                final ModifierChain modifierChain = (ModifierChain)first;
                final UiComposer composer = (UiComposer)second;
                ((Integer)third).intValue();
                // This group must be closed by the endGroup below. No path may return between the
                // two calls.
                composer.startReplaceGroup(-2126899193);
                // The tint is read from the colour local, so the drawer follows whatever colour is
                // provided above this call.
                final long tint = ((ColorHolder)composer.consume(ColorLocals.localColor)).value;
                final boolean changed = composer.changedValue(tint);
                Object remembered = composer.rememberedValue();
                // A new TintDrawer is built only when the tint changed or the slot is still empty;
                // otherwise the stored drawer is reused.
                if (changed || remembered == SlotMarkers.EMPTY) {
                    remembered = new TintDrawer(tint, (byte)0);
                    composer.updateRememberedValue(remembered);
                }
                // Returns the incoming chain extended with a draw-behind step, not unit.
                final ModifierChain result = modifierChain.then(LensCastHelpers.drawBehind(modifier, (UnaryFunction)remembered));
                composer.endGroup(false);
                return result;
            }
            case 2: {
                // Kinds 2 and 1 take a measure scope, a child and boxed constraints, and each
                // returns the layout result instead of unit.
                final LayoutMeasureScope measureScope = (LayoutMeasureScope)first;
                final MeasurableChild measurable = (MeasurableChild)second;
                final long constraints = ((ConstraintsBox)third).packedValue;
                // Padding is 10 converted to pixels by the measure scope.
                final int padding = measureScope.roundToPx(10.0f);
                // Measures the child with the constraints offset by twice the padding vertically
                // only.
                final MeasuredPlaceable placeable = measurable.measure(ConstraintUtils.offset(constraints, 0, padding * 2));
                // The reported height is the child's height minus twice the padding. For example,
                // if roundToPx returns 30 and the child measures 200 tall, the layout is 140 tall.
                // Byte 0 marks this vertical variant for PaddedPlacement.
                return measureScope.layout(placeable.width, placeable.height - padding * 2, alignmentLines, new PaddedPlacement(placeable, padding, (byte)0));
            }
            case 1: {
                final LayoutMeasureScope measureScope = (LayoutMeasureScope)first;
                final MeasurableChild measurable = (MeasurableChild)second;
                final long constraints = ((ConstraintsBox)third).packedValue;
                final int padding = measureScope.roundToPx(10.0f);
                // Mirror of case 2 on the horizontal axis: the width takes the double padding.
                final MeasuredPlaceable placeable = measurable.measure(ConstraintUtils.offset(constraints, padding * 2, 0));
                // Byte 1 marks the horizontal variant for PaddedPlacement.
                return measureScope.layout(placeable.width - padding * 2, placeable.height, alignmentLines, new PaddedPlacement(placeable, padding, (byte)1));
            }
            case 0: {
                final MenuColorScheme colors = (MenuColorScheme)first;
                final UiComposer composer = (UiComposer)second;
                int intValue = (int)third;
                // Same flag filling as case 21, based on whether the color scheme instance
                // changed.
                if ((intValue & 0x6) == 0x0) {
                    intValue |= (composer.changedInstance(colors) ? 4 : 2);
                }
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    // Here the 1 marks the first padding value (0) as default, so only the
                    // vertical padding is supplied.
                    BoxComposables.emptyBox(FlowUtils.background(SizeModifiers.height(FlowUtils.symmetricPadding(modifier, 0.0f, MenuDimens.verticalPadding, 1).then(SizeModifiers.fillWidth), MenuDimens.lineHeight), colors.iconColor, MediaUtils3.defaultShape), composer, 0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            default:
                // Reached for every byte other than the five handled kinds.
                throw new IllegalArgumentException("ComposeScreenLambda2 kind " + this.color + " is in ComposeScreenLambda");
        }
    }
}
