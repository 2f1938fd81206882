/*
 * Composable body that emits one surface-like layout node. It resolves the container color from
 * color and elevation, converts shadow elevation to pixels with the local density, and chains the
 * surface, semantics and pointer-input modifiers. It then runs content inside the node under a box
 * measure policy. When the changed bits allow skipping, it skips the whole group instead.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputBox implements Function2 {
    public final ModifierChain modifier;
    public final Shape shape;
    public final long color;
    public final float elevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final ComposableLambdaImpl content;

    public PointerInputBox(ModifierChain modifierChain, Shape shape, long j, float f, BorderStroke border, float f2, ComposableLambdaImpl composableLambdaImpl) {
        this.modifier = modifierChain;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.border = border;
        this.shadowElevation = f2;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        int changed = ((Number) _changed).intValue();
        // Bit 0 and the low two bits of changed drive shouldExecute; for example, changed 2 makes
        // (2 & 3) != 2 false.
        boolean shouldExecute = composer.shouldExecute(changed & 1, (changed & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            long containerColor = Surfaces.resolveContainerColor(this.color, this.elevation, composer);
            Object density = composer.consume(CompositionLocals.localDensity);
            float shadowPx = ((Density) density).toPx(this.shadowElevation);
            ModifierChain then = Surfaces.surfaceModifier(this.modifier, this.shape, containerColor, this.border, shadowPx);
            // The slot reads EMPTY only on first composition, so the SemanticsBlock is created
            // once and the stored instance is reused afterwards.
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new SemanticsBlock((byte)27);
                composer.updateRememberedValue(rememberedValue);
            }
            ModifierChain then2 = SemanticsModifiers.semantics(then, false, (Function1)rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = PointerHandlers.DEFAULT;
                composer.updateRememberedValue(rememberedValue2);
            }
            ModifierChain pointerInput = PointerInputModifiers.pointerInput(then2, unit, (PointerInputEventHandler)rememberedValue2);
            MeasurePolicy rememberBoxMeasurePolicy = LayoutUtils.rememberBoxMeasurePolicy(Alignments.defaultAlignment, true);
            int currentCompositeKeyHash = CompositionUtils.getCurrentCompositeKeyHash(composer);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalScope();
            ModifierChain modifierChain = ModifierMaterializer.materializeModifier(composer, pointerInput);
            ComposeNodeDefaults.INSTANCE.getClass();
            NodeFactory nodeFactory = ComposeNode.CONSTRUCTOR;
            composer.startReusableNode();
            // A fresh node is created while inserting; otherwise the existing node is reused and
            // only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, ComposeNode.SET_MEASURE_POLICY, rememberBoxMeasurePolicy);
            ComposeNodeUpdater.set(composer, ComposeNode.SET_RESOLVED_COMPOSITION_LOCALS, currentCompositionLocalMap);
            NodeUpdateBlock setCompositeKeyHash = ComposeNode.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when the cached value differs from
            // the current hash.
            if (composer.inserting || !ComposeUtils.isEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                NodeUpdates.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeNodeUpdater.set(composer, ComposeNode.SET_MODIFIER, modifierChain);
            // Content runs between startReusableNode and endNode, so anything it emits becomes a
            // child of this node; 0 is passed as its changed value.
            Integer n = 0;
            this.content.invoke(composer, n);
            composer.endNode(true);
            return unit;
        }
        // Nothing changed, so the previously composed content is kept.
        composer.skipToGroupEnd();
        return unit;
    }
}
