/*
 * Static helpers called from generated code: four null-safe equality checks under different names,
 * all answering as Objects.equals does, so two nulls are equal and one null is not, plus one
 * Compose modifier step.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import java.util.Objects;
import unnamed.ui.ModifierView;

/** Helpers that generated JSON adapters and data classes call. */
public final class Equality {
    private Equality() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** materializeModifier: expands composed modifiers for the node the readable screens emit. */
    public static ModifierTarget materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        // Unwraps the tree's modifier type, lets Compose expand composed modifiers against the
        // composer's underlying composer, then wraps the result again; materialize below just
        // forwards here.
        return ModifierView.of(ComposedModifierKt.materializeModifier(composer.composer, ModifierView.unwrap(modifier)));
    }

    /** materializeModifier under the name the rule editor screen calls. */
    public static ModifierTarget materialize(Composer composer, ModifierTarget modifier) {
        return materializeModifier(composer, modifier);
    }

    /** Null-safe equality. */
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality (the name QuickSettingRanges and others call). */
    public static boolean m(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
