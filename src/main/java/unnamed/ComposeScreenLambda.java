/*
 * Renders one of many button bodies from a single class, chosen by a byte kind that is fixed when
 * the instance is built. Each call to invoke casts its three arguments to a ButtonRowScope, a
 * UiComposer and an int of flags, then asks the composer whether to run. If it should run, the
 * branch emits a string-resource label; some labels take the palette's destructive color, and some
 * come after an icon of size 18. If it should not run, the branch calls skipToGroupEnd instead. No
 * state is kept between calls except the final kind byte.
 */
package unnamed;

import com.zenrevan.lenscast.R;

// Composable lambda bodies; the byte given at construction picks which one runs.
public final class ComposeScreenLambda implements TriFunction {
    /**
     * Chooses the branch in invoke. Because it is final, one instance always renders the same
     * body. Kinds 0 to 3 and 21 make invoke throw, and any byte below 0 or above 26 falls to the
     * default branch.
     */
    public final byte color;

    /**
     * The kind is stored without a check, so a kind that invoke rejects only fails when invoke
     * first runs, not here.
     */
    public ComposeScreenLambda(final byte b) {
        this.color = b;
    }

    /**
     * Most branches return UnitValue.INSTANCE. Cases 3, 2 and 1 (in ComposeScreenLambda2) instead
     * return a modifier chain or a layout result, so callers must not assume unit.
     */
    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        final UnitValue unit = UnitValue.INSTANCE;
        // Cases 4 and 6 to 9 chain a size or padding onto this base; every other branch passes
        // null as the text modifier.
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        // Every kind from 0 to 26 has its own case, so only negative bytes or bytes above 26 reach
        // the default branch. For example, kind 27 or kind -1 shows gallery_free_space.
        switch (this.color) {
            default: {
                // Each cast throws ClassCastException if the caller passes another type. The third
                // argument must be a boxed Integer, and unboxing a null third argument throws
                // NullPointerException.
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                // getClass is called only for its side effect: a null scope throws
                // NullPointerException here, before any composition work. The scope is not used
                // for anything else in any branch.
                scope.getClass();
                // The first argument keeps only bit 0x1 of the flags. The second is false only
                // when bits 0x11 equal exactly 0x10. Worked: flags 16 give (0, false), flags 17
                // give (1, true) and flags 0 give (0, true). When shouldExecute returns false,
                // nothing is emitted and the else path skips the group.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Text gets only the label and the composer; every other argument stays at its
                    // zero or null value, and the trailing mask is 262142.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.gallery_free_space, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // This runs only on the path that emits nothing, so each call either emits its
                    // content or skips the group, never both.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // The palette is read from the composer's local, and its destructiveColor is
                    // passed as the third text argument. Only the branches that pass this color
                    // (26, 23 and 19) change the trailing mask to 262138. A provided value that is
                    // not a ColorPalette throws ClassCastException.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.settings_reset, composer), null, ((ColorPalette)composer.consume(PaletteLocals.localPalette)).destructiveColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Follows the same plain-label pattern as the default branch, with
                    // settings_app_title as the only difference.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.settings_app_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Cases 24 and 20 have identical bodies and both show gallery_cancel, so
                    // editing only one of them makes the two kinds render differently.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.gallery_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Identical to case 19: the delete label drawn in the palette's destructive
                    // color.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.gallery_delete, composer), null, ((ColorPalette)composer.consume(PaletteLocals.localPalette)).destructiveColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                // Unlike the other branches, nothing is emitted when the composer says to run. The
                // composer is touched only on the skip path, and the call still returns unit.
                if (!composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.gallery_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.gallery_delete, composer), null, ((ColorPalette)composer.consume(PaletteLocals.localPalette)).destructiveColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 18 and 16 both show detection_model_retry, and cases 17 and 15 both show
            // detection_model_download, each pair with identical bodies.
            case 18: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.detection_model_retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.detection_model_download, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.detection_model_retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.detection_model_download, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.detection_open_event_log, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.detection_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.camera_copy, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.capture_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.capture_ok, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Cases 9 to 6 emit two nodes in this order: an icon with a null description
                    // sized 18, then the label padded by 8 through the first float of edgePadding.
                    // Only case 9 uses RecordIcons.stopIcon.
                    final VectorIcon icon = RecordIcons.stopIcon();
                    // The icon and the text each chain from this same EmptyModifier, so the size
                    // modifier does not carry over to the text padding.
                    final EmptyModifier baseModifier = modifier;
                    IconComposables.icon(icon, null, SizeModifiers.size(baseModifier, 18.0f), 0L, composer, 432, 8);
                    // When text gets a modifier as its second argument, the flag argument is 48
                    // instead of 0 and the trailing mask is 262140 instead of 262142. Case 4 uses
                    // the same pairing.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.capture_stop_recording, composer), FlowUtils.edgePadding(baseModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Cases 8 and 7 both use timerIcon and differ only in the label: start
                    // interval versus stop interval.
                    final VectorIcon icon = ResourceHelpers.timerIcon();
                    final EmptyModifier baseModifier = modifier;
                    IconComposables.icon(icon, null, SizeModifiers.size(baseModifier, 18.0f), 0L, composer, 432, 8);
                    TextComposables.text(ResourceHelpers.stringResource(R.string.capture_start_interval, composer), FlowUtils.edgePadding(baseModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    final VectorIcon icon = ResourceHelpers.timerIcon();
                    final EmptyModifier baseModifier = modifier;
                    IconComposables.icon(icon, null, SizeModifiers.size(baseModifier, 18.0f), 0L, composer, 432, 8);
                    TextComposables.text(ResourceHelpers.stringResource(R.string.capture_stop_interval, composer), FlowUtils.edgePadding(baseModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Only this icon branch takes its icon from CameraIcons.
                    final VectorIcon icon = CameraIcons.photoIcon();
                    final EmptyModifier baseModifier = modifier;
                    IconComposables.icon(icon, null, SizeModifiers.size(baseModifier, 18.0f), 0L, composer, 432, 8);
                    TextComposables.text(ResourceHelpers.stringResource(R.string.capture_photo, composer), FlowUtils.edgePadding(baseModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    TextComposables.text(ResourceHelpers.stringResource(R.string.camera_retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                final ButtonRowScope scope = (ButtonRowScope)first;
                final UiComposer composer = (UiComposer)second;
                final int intValue = (int)third;
                scope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // The only label-only branch that has a modifier: symmetricPadding gets 8 as
                    // its first float and 0 as its second, and the final 2 is passed as given.
                    TextComposables.text(ResourceHelpers.stringResource(R.string.camera_permission_grant, composer), FlowUtils.symmetricPadding(modifier, 8.0f, 0.0f, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 0 to 3 and 21 stand in ComposeScreenLambda2.
            case 0:
            case 1:
            case 2:
            case 3:
            case 21:
                // Reached for kinds 0, 1, 2, 3 and 21, so such an instance fails on its first
                // invoke rather than falling back to the default label. The message includes the
                // kind value.
                throw new IllegalArgumentException("ComposeScreenLambda kind " + this.color + " is in ComposeScreenLambda2");
        }
    }
}
