/*
 * Composes a padded, center-aligned row holding an optional primary text, an optional secondary
 * text and a footer placed in a child box. The COMPACT state is read twice: it sets the padding on
 * all four sides and picks the primary text style. Each null content slot still opens and closes
 * an empty group, so the group structure stays stable whether or not that slot is present. The row
 * node is closed only after the box node, so the box is a child of the row.
 */
package unnamed;

public final class ComposableContent
implements SuspendFunction2 {
    /**
     * Either of the primary and secondary slots may be null, and its text is then left out; the
     * footer content is rendered without a null check.
     */
    public final FontFamilySpec primaryContent;
    public final FontFamilySpec secondaryContent;
    public final long primaryColor;
    public final long secondaryColor;
    public final long footerColor;
    public final FontFamilySpec footerContent;

    public ComposableContent(FontFamilySpec fontFamilySpec, FontFamilySpec fontFamilySpec2, long l, long l2, long l3, long l4, FontFamilySpec fontFamilySpec3) {
        this.primaryContent = fontFamilySpec;
        this.secondaryContent = fontFamilySpec2;
        this.primaryColor = l2;
        this.secondaryColor = l3;
        this.footerColor = l4;
        this.footerContent = fontFamilySpec3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = (Integer)object2;
        // Composition runs unless the composer decides to skip; with changed equal to 2 both
        // arguments are false-like (0 and false), and the else branch skips to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ObservableState compact = (ObservableState)CompactLayout.COMPACT;
            float padding;
            // Compact mode gives 20 on every side and otherwise 24, so switching modes changes all
            // four paddings together.
            if ((Boolean)compact.getValue()) {
                padding = 20.0f;
            } else {
                padding = 24.0f;
            }
            PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
            ModifierTarget modifier = EffectHelper.padding(BaseModifier.INSTANCE, paddingValues);
            LinearLayoutPolicy layoutPolicy = AlignmentHelper.rowAlignment(Alignments.center, ContentKeys.rowKey, composer, 0);
            long keyHash = composer.compositeKeyHash;
            // Folds the 64-bit key hash into an int by xoring its high and low halves; for
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int)(keyHash ^ keyHash >>> 32);
            Owner owner = composer.getOwner();
            ModifierTarget materialized = Equality.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ComposeApplier.NODE_FACTORY;
            // A first composition creates the row node from the factory, and a recomposition
            // reuses the existing node. The setters below then update that node.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ContentKeys.setPolicy;
            CommonUtilsKt.set(setPolicy, composer, layoutPolicy);
            NodeSetter setLocals = ContentKeys.setLocals;
            CommonUtilsKt.set(setLocals, composer, owner);
            Integer hashValue = hash;
            NodeSetter setKeyHash = ContentKeys.setKeyHash;
            CommonUtilsKt.set(setKeyHash, composer, hashValue);
            CommonUtilsKt.sideEffect(composer);
            NodeSetter setModifier = ContentKeys.setModifier;
            CommonUtilsKt.set(setModifier, composer, materialized);
            composer.startReplaceableGroup(346092326);
            composer.endGroup(false);
            FontFamilySpec primary = this.primaryContent;
            // The null and non-null branches use group keys that differ by one, so the composer
            // can tell them apart when primary appears or disappears.
            if (primary == null) {
                composer.startReplaceableGroup(346408309);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(346408310);
                TextStyleSpec style;
                if ((Boolean)compact.getValue()) {
                    composer.startReplaceableGroup(1812109189);
                    // In compact mode the theme's body typography is copied with two values
                    // overridden, 20 and 26 dp; otherwise a style is taken from StateDelegate.
                    style = TextStyleSpec.copy$default(((ThemeValues)composer.consume(ThemeLocal.local)).typography.body, 0L, Bits.dp(20), null, null, 0L, Bits.dp(26), null, 16646141);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1812321322);
                    style = StateDelegate.get(8, composer);
                    composer.endGroup(false);
                }
                // Wraps primary in a keyed composable lambda. The secondary slot uses a different
                // key and flag byte 0 instead of 1.
                FontFamilySpec content = FlowKt.composableLambda(71284337, new ContentLambda(primary, (byte)1), composer);
                ContentSurface.render(this.primaryColor, style, content, composer, 384);
                composer.endGroup(false);
            }
            FontFamilySpec secondary = this.secondaryContent;
            if (secondary == null) {
                composer.startReplaceableGroup(347551589);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(347551590);
                TextStyleSpec style = StateDelegate.get(1, composer);
                FontFamilySpec content = FlowKt.composableLambda(705583346, new ContentLambda(secondary, (byte)0), composer);
                ContentSurface.render(this.secondaryColor, style, content, composer, 384);
                composer.endGroup(false);
            }
            HorizontalBias centerBias = ContentKeys.centerBias;
            AlignedModifier alignedModifier = new AlignedModifier(centerBias);
            // The child box uses its own remembered layout policy, plus a modifier aligned by the
            // center bias.
            BoxLayoutPolicy boxPolicy = StateFactory.remember(ContentKeys.topStartAlignment, false);
            long boxKeyHash = composer.compositeKeyHash;
            int boxHash = (int)(boxKeyHash ^ boxKeyHash >>> 32);
            Owner boxOwner = composer.getOwner();
            ModifierTarget boxModifier = Equality.materialize(composer, alignedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtilsKt.set(setPolicy, composer, boxPolicy);
            CommonUtilsKt.set(setLocals, composer, boxOwner);
            // Stores the box's folded key hash, computed the same way as the row's hash above.
            NodeUpdates.updateKeyHash(boxHash, composer, setKeyHash, composer);
            CommonUtilsKt.set(setModifier, composer, boxModifier);
            TextStyleSpec footerStyle = StateDelegate.get(9, composer);
            // Renders the footer with its color and a style from StateDelegate, passing 0 where
            // the two text slots pass 384.
            ContentSurface.render(this.footerColor, footerStyle, this.footerContent, composer, 0);
            // Closes the box node first and then the row node, matching the two startReusableNode
            // calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
