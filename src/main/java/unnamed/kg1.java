/*
 * Adds only its own type to ModifierView. The package-private constructor passes the Modifier
 * straight to the superclass.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** A fill modifier (fillMaxWidth / fillMaxSize) as the camera, gallery and detection screens type it. */
public final class kg1 extends ModifierView {
    kg1(Modifier modifier) {
        super(modifier);
    }
}
