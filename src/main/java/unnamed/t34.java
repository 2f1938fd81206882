/*
 * Gives screen modifiers a Java-callable chaining method.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** A Compose Modifier as the settings, automation and capture screens name it; w is then. */
public interface t34 extends Modifier {
    default t34 w(Object other) {
        // a.w(b) keeps a's elements before b's, so modifiers apply in the order of the w calls.
        return ModifierView.of(then(ModifierView.unwrap(other)));
    }
}
