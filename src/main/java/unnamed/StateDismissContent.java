/*
 * A composable lambda that renders the gallery's dismiss content and hands over this object, which
 * carries the state and kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import unnamed.ui.GalleryUi;

/** A dialog's Cancel button (kind 8: the gallery's delete confirmation): it empties the state that shows the dialog. */
public final class StateDismissContent implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final byte kind;

    public StateDismissContent(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument is not used, and the composer is unwrapped before the call.
        GalleryUi.galleryDismiss(this, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
