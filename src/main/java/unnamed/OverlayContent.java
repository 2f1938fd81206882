/*
 * Composable functions that set up a theme. provideTheme records which arguments changed and skips
 * its body when nothing did. Otherwise it remembers a color holder made from the color value and
 * provides six composition locals around themed content. provideThemeFromLocals reads shape and
 * typography from the current locals when it falls back to defaults, takes the color scheme from
 * defaultProvider and passes everything to provideTheme. Both functions register a restarter that
 * captures their arguments so the function can be run again with the same inputs.
 */
package unnamed;

public abstract class OverlayContent {
    /**
     * Composition-local key for the color scheme, created once in the static initializer.
     */
    public static final ProviderKey defaultProvider;

    static {
        // The lazy value built from ThemeSupplier 6 is created but not stored.
        VersionExtender.synchronizedLazy(new ThemeSupplier((byte) 6));
        defaultProvider = new ProviderKey(new ThemeSupplier((byte) 7), (byte) 1);
    }

    public static final void provideTheme(ColorValue colorValue, ThemeColors colorScheme, ThemeShapes shape, ThemeTypography typography, GroupComposer composer, int i) {
        ContentLambda defaultContent = DefaultContents.DEFAULT_CONTENT;
        composer.start(904511636);
        int i2 = i;
        // Each argument has a three-bit slot in i (masks 6, 48, 384, 3072, 24576). When the caller
        // leaves a slot empty, the composer decides: the upper bit means changed and the lower bit
        // means unchanged, so an unchanged colorValue sets 2.
        if ((i & 6) == 0) {
            if (composer.changed(colorValue)) {
                i2 |= 4;
            } else {
                i2 |= 2;
            }
        }
        int i3 = i2;
        if ((i & 48) == 0) {
            if (composer.changed(colorScheme)) {
                i3 |= 32;
            } else {
                i3 |= 16;
            }
        }
        int i4 = i3;
        if ((i & 384) == 0) {
            if (composer.changed(shape)) {
                i4 |= 256;
            } else {
                i4 |= 128;
            }
        }
        int i5 = i4;
        if ((i & 3072) == 0) {
            if (composer.changed(typography)) {
                i5 |= 2048;
            } else {
                i5 |= 1024;
            }
        }
        int i6 = i5;
        if ((i & 24576) == 0) {
            if (composer.changedInstance(defaultContent)) {
                i6 |= 16384;
            } else {
                i6 |= 8192;
            }
        }
        // 9363 masks bit 0 and the unchanged bit of all five slots (2+16+128+1024+8192 = 9362);
        // the body is skipped only when every slot reports unchanged and bit 0 is clear.
        if (composer.shouldExecute(i6 & 1, (i6 & 9363) != 9362)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Spring settings built with 0.0f, 7 and false, then provided through LocalSpring.
            SpringSettings spring = SpringSpecs.spring(0.0f, 7, false);
            long value = colorValue.value;
            // The holder is rebuilt on first composition (EMPTY) or when the packed long color
            // changes, and it pairs the color with its 0.4-alpha copy; an unchanged value reuses
            // the remembered holder.
            boolean invalid = composer.changed(value);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ColorHolder(value, ColorMath.withAlpha(value, 0.4f));
                composer.updateRememberedValue(rememberedValue);
            }
            ColorHolder colorHolder = (ColorHolder) rememberedValue;
            LocalProviders.provide(new ProvidedLocal[]{ColorLocals.LocalColor.provides(colorValue), OverlayContent.defaultProvider.provides(colorScheme), SpringLocals.LocalSpring.provides(spring), ShapeLocals.LocalShape.provides(shape), ColorHolderLocals.LocalColorHolder.provides(colorHolder), TypographyLocals.LocalTypography.provides(typography)},
                    ComposeSupport.rememberLambda(-1750539308, new ThemedContent(typography, (byte) 2), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart; otherwise the restarter keeps all
        // arguments and the original flags i.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ThemeRestarter(colorValue, colorScheme, shape, typography, i, (byte) 4);
        }
    }

    /**
     * The shape and typography slots are marked unchanged (16, 128) without asking the composer,
     * because when defaults apply their values come from locals.
     */
    public static final void provideThemeFromLocals(ColorValue colorValue, ThemeShapes shape, ThemeTypography typography, GroupComposer composer, int i) {
        ContentLambda defaultContent = DefaultContents.DEFAULT_CONTENT;
        composer.start(-449719819);
        int i2 = i;
        if ((i & 6) == 0) {
            if (composer.changed(colorValue)) {
                i2 |= 4;
            } else {
                i2 |= 2;
            }
        }
        if ((i & 48) == 0) {
            i2 |= 16;
        }
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        if ((i & 3072) == 0) {
            if (composer.changedInstance(defaultContent)) {
                i2 |= 2048;
            } else {
                i2 |= 1024;
            }
        }
        ThemeShapes shape2;
        ThemeTypography typography2;
        // 1171 is bit 0 plus the unchanged bits of the four slots (2+16+128+1024 = 1170), the same
        // skip test as in provideTheme.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.startDefaults();
            int i3;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // ~1008 clears bits 4 to 9, which are the shape and typography slots, so their
                // change state is not passed on.
                i3 = i2 & ~1008;
                shape2 = shape;
                typography2 = typography;
            } else {
                shape2 = (ThemeShapes) composer.consume(ShapeLocals.LocalShape);
                typography2 = (ThemeTypography) composer.consume(TypographyLocals.LocalTypography);
                i3 = i2 & ~1008;
            }
            composer.endDefaults();
            // i3 & 14 keeps the colorValue slot, and the defaultContent slot moves from bits 10-12
            // to bits 13-15 (57344) to match provideTheme's layout. The scheme, shape and
            // typography slots are left empty, so provideTheme compares them itself.
            provideTheme(colorValue, (ThemeColors) composer.consume(OverlayContent.defaultProvider), shape2, typography2, composer, i3 << 3 & 57344 | i3 & 14);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restarter keeps the caller's shape and typography rather than
            // values read from locals.
            shape2 = shape;
            typography2 = typography;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LocalThemeRestarter(colorValue, shape2, typography2, i, (byte) 9);
        }
    }
}
