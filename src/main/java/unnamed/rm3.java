package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import unnamed.ui.ModifierView;

/** Compose helpers as the camera, gallery and detection screens call them. */
public final class rm3 {
    private rm3() {
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static tr2 P(yj0 composer, Object modifier) {
        return ModifierView.of(ComposedModifierKt.materializeModifier(composer.composer, ModifierView.unwrap(modifier)));
    }
}
