/*
 * Creates a LayoutWeightElement from the weight and fill flag and hands it to ModifierView, the
 * base it extends.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import unnamed.ui.ModifierView;

/** Modifier.weight(weight, fill) inside a Row or Column, as the camera, gallery and detection screens name it. */
public final class i92 extends ModifierView {
    public i92(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
