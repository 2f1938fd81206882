/*
 * Gathers three unrelated helpers: a static reference to LockBypassContent's content, a
 * null-tolerant equality check, and modifier materialization that needs the live composer.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import unnamed.ui.ModifierView;

/** Compose helpers as the settings, automation and capture screens call them. */
public final class l83 {
    /** LockBypassActivity's content under the theme. */
    public static final e41 e = LockBypassContent.content;

    private l83() {
    }

    /** Intrinsics.areEqual: equals with nulls. */
    public static boolean m(Object first, Object second) {
        // Objects.equals returns true for two nulls and false when only one side is null.
        return java.util.Objects.equals(first, second);
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static t34 S(qo2 composer, Object modifier) {
        // Takes the raw Composer out of qo2, unwraps the modifier, and wraps the materialized
        // result back as t34.
        return ModifierView.of(ComposedModifierKt.materializeModifier(composer.composer, ModifierView.unwrap(modifier)));
    }
}
