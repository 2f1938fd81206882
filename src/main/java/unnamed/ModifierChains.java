/*
 * Provides one shared rounded card shape, built once. It also provides a helper that resolves a
 * possibly composed modifier against the current composer and returns the plain result wrapped as
 * a UiModifier.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import unnamed.ui.CameraUi;
import unnamed.ui.ModifierView;

/** A capture card's shape (rounded 20 dp, as its card) and the node modifier's materializing. */
public final class ModifierChains {
    public static final CardShape CARD_SHAPE = new CardShape(CameraUi.rounded(20.0F));

    private ModifierChains() {
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static UiModifier materialize(Composer composer, Object modifier) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer.composer, ModifierView.unwrap(modifier)));
    }
}
