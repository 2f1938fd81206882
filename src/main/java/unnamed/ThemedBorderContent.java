/*
 * Composable modifier factory that adds a border-style indication and a selectable element, both
 * sharing one remembered interaction tracker so they observe the same interactions.
 */
package unnamed;

public final class ThemedBorderContent implements OutputFactory {
    public final IndicationStyle borderStroke;
    public final ValueSource contentProvider;
    public final boolean enabled;
    public final boolean focused;

    public ThemedBorderContent(IndicationStyle borderStroke, boolean enabled, boolean focused, ValueSource contentProvider) {
        this.borderStroke = borderStroke;
        this.enabled = enabled;
        this.focused = focused;
        this.contentProvider = contentProvider;
    }

    @Override // unnamed.OutputFactory
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierTarget modifier = (ModifierTarget) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(-1525724089);
        boolean z = this.focused;
        Object remembered = composer.rememberedValue();
        // An interaction source is created only while the remembered slot is still empty.
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = CameraUtils.newInteractionSource(composer);
        }
        InteractionTracker interactions = (InteractionTracker) remembered;
        // The indication is built on an empty modifier and the selectable element is chained after
        // it; focused, enabled and contentProvider go to the element.
        ModifierTarget result = IndicationModifiers.indication(EmptyModifier.INSTANCE, interactions, this.borderStroke).then(new SelectableElement(this.enabled, interactions, null, z, this.contentProvider));
        composer.end(false);
        return result;
    }
}
