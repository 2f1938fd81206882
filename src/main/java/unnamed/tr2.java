/*
 * Lets screen code chain modifiers without leaving its own type: e unwraps other, appends it after
 * this modifier and wraps the result again.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** A Compose Modifier as the camera, gallery and detection screens name it; e is then. */
public interface tr2 extends Modifier {
    default tr2 e(Object other) {
        return ModifierView.of(then(ModifierView.unwrap(other)));
    }
}
