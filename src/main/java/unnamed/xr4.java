/*
 * Applies Compose's suspending pointerInput to a held modifier and wraps the result again.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import unnamed.ui.ModifierView;

/** Modifier.pointerInput(key, handler) as the camera screen calls it. */
public final class xr4 {
    private xr4() {
    }

    public static tr2 a(Object modifier, Object key, PointerInputEventHandler handler) {
        // The handler is adapted by method reference. When key changes, pointerInput cancels the
        // running handler and starts it again.
        return ModifierView.of(SuspendingPointerInputFilterKt.pointerInput(ModifierView.unwrap(modifier), key,
                handler::invoke));
    }
}
