/*
 * Builds the weight modifier once through Compose's RowScopeInstance and passes it to UiModifier;
 * Compose rejects a weight that is not positive.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Modifier.weight(weight, fill) inside a Row or Column: the child takes its share of the room left. */
public final class WeightModifier extends UiModifier {
    public WeightModifier(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
