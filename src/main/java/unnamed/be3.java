/*
 * Wraps a LayoutWeightElement in a ModifierView; with fill true, the child takes its whole
 * weighted share instead of at most that space.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import unnamed.ui.ModifierView;

/** Modifier.weight(weight, fill) inside a Row or Column (the layout's LayoutWeightElement). */
public final class be3 extends ModifierView {
    public be3(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
