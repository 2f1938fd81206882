package unnamed;

public abstract class SurfaceKt {

    /** Local key providing the current tonal elevation. */
    public static final ProviderKey localTonalElevation;

    static {
        TonalFactory factory = new TonalFactory((byte) 6);
        localTonalElevation =
                new ProviderKey(factory, (byte) 0);
    }

    public static final void surface(
            ModifierChain modifier,
            OutlineShape shape,
            long color,
            long contentColor,
            float tonalElevation,
            float shadowElevation,
            Border border,
            ComposableContent content,
            SlotComposer composer,
            int changed,
            int changedPrev) {
        // Each set bit in changedPrev replaces its argument with a default: 1 modifier, 2 shape, 8
        // content color, 16 tonal elevation, 32 shadow, 64 border.
        ModifierChain resolvedModifier =
                (changedPrev & 1) != 0 ? EmptyModifier.INSTANCE : modifier;
        OutlineShape resolvedShape = (changedPrev & 2) != 0 ? MediaUtils3.RECTANGLE_SHAPE : shape;
        long resolvedContentColor = (changedPrev & 8) != 0
                ? LongArrays.defaultColor(color, composer)
                : contentColor;
        float f2 = (changedPrev & 16) != 0 ? 0.0f : tonalElevation;
        float f3 = (changedPrev & 32) != 0 ? 0.0f : shadowElevation;
        Border resolvedBorder = (changedPrev & 64) != 0 ? null : border;
        ProviderKey key = SurfaceKt.localTonalElevation;
        // Tonal elevation accumulates down the tree. Own 2 plus inherited 1 gives 3 for the
        // children.
        float f4 = f2 + ((DpValue) composer.consume(key)).value;
        BaseComponent.provide(
                new ProvidedEntry[] {
                    ContentColorHolder.LOCAL.provides(new ColorValue(resolvedContentColor)),
                    key.provides(new DpValue(f4))
                },
                ComposeSupport.rememberLambda(421772006, new PointerInputBox(resolvedModifier, resolvedShape, color, f4, resolvedBorder, f3, content), composer),
                composer,
                56);
    }

    public static final void surfaceSelectable(
            boolean selected,
            Action onSelected,
            ModifierChain modifier,
            boolean enabled,
            OutlineShape shape,
            long color,
            float elevation,
            Border border,
            InteractionTracker interactionSource,
            ComposableContent content,
            SlotComposer composer,
            int changed,
            int changedOther) {
        ModifierChain resolvedModifier =
                (changedOther & 4) != 0 ? EmptyModifier.INSTANCE : modifier;
        boolean boolValue =
                (changedOther & 8) != 0 ? true : enabled;
        OutlineShape resolvedShape = (changedOther & 16) != 0 ? MediaUtils3.RECTANGLE_SHAPE : shape;
        // This overload has no contentColor parameter, so content color is always derived from
        // color.
        long resolvedContentColor = LongArrays.defaultColor(color, composer);
        float f6 = (changedOther & 256) != 0 ? 0.0f : elevation;
        Border resolvedBorder = (changedOther & 512) != 0 ? null : border;
        InteractionTracker nullableInteractionSource =
                (changedOther & 1024) != 0 ? null : interactionSource;
        // Without a caller-supplied source, one is kept in a composer slot so the same tracker
        // survives recomposition. The two group keys keep the two branches apart in the slot
        // table.
        if (nullableInteractionSource == null) {
            composer.startGroup(1528143336);
            Object slot = composer.nextSlot();
            Object empty = EmptySlot.INSTANCE;
            if (slot == empty) {
                nullableInteractionSource = new InteractionTracker();
                composer.updateValue(nullableInteractionSource);
            } else {
                nullableInteractionSource = (InteractionTracker) slot;
            }
        } else {
            composer.startGroup(-227800369);
        }
        composer.endGroup(false);
        ProviderKey key = SurfaceKt.localTonalElevation;
        // Adds nothing, so children inherit the enclosing tonal elevation unchanged.
        float f7 = ((DpValue) composer.consume(key)).value + 0.0f;
        BaseComponent.provide(
                new ProvidedEntry[] {
                    ContentColorHolder.LOCAL.provides(new ColorValue(resolvedContentColor)),
                    key.provides(new DpValue(f7))
                },
                ComposeSupport.rememberLambda(1508735219, new SurfaceSelectableContent(resolvedModifier, resolvedShape, color, f7, resolvedBorder, selected, nullableInteractionSource, boolValue, onSelected, f6, content), composer),
                composer,
                56);
    }

    public static final void surfaceToggleable(
            Action onToggle,
            ModifierChain modifier,
            boolean enabled,
            OutlineShape shape,
            long color,
            long contentColor,
            float elevation,
            Border border,
            InteractionTracker interactionSource,
            ComposableContent content,
            SlotComposer composer,
            int changed,
            int changedOther) {
        // Here the bits are 2 modifier, 4 enabled, 8 shape, 32 content color, 128 elevation, 256
        // border, 512 interaction source.
        ModifierChain tr =
                (changedOther & 2) != 0 ? EmptyModifier.INSTANCE : modifier;
        boolean boolValue =
                (changedOther & 4) != 0 ? true : enabled;
        OutlineShape resolvedShape = (changedOther & 8) != 0 ? MediaUtils3.RECTANGLE_SHAPE : shape;
        long resolvedContentColor = (changedOther & 32) != 0
                ? LongArrays.defaultColor(color, composer)
                : contentColor;
        float f = (changedOther & 128) != 0 ? 0.0f : elevation;
        Border resolvedBorder = (changedOther & 256) != 0 ? null : border;
        InteractionTracker nullableInteractionSource =
                (changedOther & 512) != 0 ? null : interactionSource;
        if (nullableInteractionSource == null) {
            composer.startGroup(-1701037204);
            Object slot = composer.nextSlot();
            Object empty = EmptySlot.INSTANCE;
            if (slot == empty) {
                nullableInteractionSource = new InteractionTracker();
                composer.updateValue(nullableInteractionSource);
            } else {
                nullableInteractionSource = (InteractionTracker) slot;
            }
        } else {
            composer.startGroup(2023337163);
        }
        composer.endGroup(false);
        ProviderKey key = SurfaceKt.localTonalElevation;
        float f3 = ((DpValue) composer.consume(key)).value + 0.0f;
        BaseComponent.provide(
                new ProvidedEntry[] {
                    ContentColorHolder.LOCAL.provides(new ColorValue(resolvedContentColor)),
                    key.provides(new DpValue(f3))
                },
                ComposeSupport.rememberLambda(849208527, new SurfaceToggleableContent(tr, resolvedShape, color, f3, resolvedBorder, nullableInteractionSource, boolValue, onToggle, f, content), composer),
                composer,
                56);
    }

    public static final ModifierChain borderAndClip(
            ModifierChain modifier,
            OutlineShape shape,
            long color,
            Border border,
            float shadowElevation) {
        ModifierChain b = EmptyModifier.INSTANCE;
        // A shadow is added only for a positive elevation.
        ModifierChain tonal = shadowElevation > 0.0f
                ? ModifierFactories.shadow(
                        b,
                        0.0f,
                        0.0f,
                        0.0f,
                        shadowElevation,
                        shape,
                        124895)
                : b;
        ModifierChain bordered = modifier.then(tonal);
        ModifierChain elementTree;
        if (border != null) {
            float width = border.width;
            BrushValue brush = border.brush;
            elementTree =
                    new BorderModifierElement(width, brush, shape);
        } else {
            elementTree = b;
        }
        // Shadow and border are chained after the caller's modifier, then background and clip use
        // the same shape.
        ModifierChain composed = bordered.then(elementTree);
        return ComposeSupport.clipToShape(FlowUtils.background(composed, color, shape), shape);
    }

    public static final long applyTonalElevation(long baseColor, float elevation, SlotComposer composer) {
        Palette colorScheme =
                (Palette) composer.consume(LongArrays.LOCAL_COLOR_SCHEME);
        boolean tonalEnabled =
                (Boolean) composer.consume(LongArrays.LOCAL_TONAL_ENABLED);
        long surfaceColor = colorScheme.surface;
        int i = ColorValue.HASH;
        // Only the scheme's surface color is tinted, and only when tonal tinting is enabled.
        if (!LongEquality.equal(baseColor, surfaceColor) || !tonalEnabled) {
            return baseColor;
        }
        if (DpValue.equalTo(elevation, 0.0f)) {
            return surfaceColor;
        }
        float log = (float) Math.log(elevation + 1.0f);
        // Alpha is (4.5·ln(e + 1) + 2) / 100. For example e = 1 gives about 0.051, and e = 3 gives
        // about 0.082.
        float alpha = (log * 4.5f + 2.0f) / 100.0f;
        long tonalColor =
                ColorValue.withAlpha(colorScheme.tonal, alpha);
        return ColorMath.blend(tonalColor, surfaceColor);
    }
}
