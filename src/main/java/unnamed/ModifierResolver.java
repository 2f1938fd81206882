/*
 * Materializes the modifier through Equality.materializeModifier, then unwraps the result and
 * rewraps it as a UiModifier for the caller's chain.
 */
package unnamed;

/** materializeModifier as the rule editor's cards call it. */
public final class ModifierResolver {
    private ModifierResolver() {
    }

    public static UiModifier resolveModifier(Composer composer, ModifierTarget modifier) {
        return new UiModifier(unnamed.ui.ModifierView.unwrap(Equality.materializeModifier(composer, modifier)));
    }
}
