/*
 * Bridges Box to the screens: c gets a Box measure policy for an unwrapped alignment and wraps it
 * in BoxPolicy, which gives the same policy through gl2.a or Held.held, and a draws an empty Box.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/** Box layout helpers as the camera, gallery and detection screens call them. */
public final class gv {
    private gv() {
    }

    /** maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints). */
    public static gl2 c(Object alignment, boolean propagateMinConstraints) {
        // The returned policy may be a shared cached instance, so its identity is not unique per
        // call.
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) Held.unwrap(alignment), propagateMinConstraints));
    }

    /** Box(modifier): an empty box, drawn by its modifier alone. */
    public static void a(Object modifier, yj0 composer, int changed) {
        // Masking with 14 keeps bits 1 to 3, the flags of the first parameter; for example changed
        // 7 becomes 6.
        BoxKt.Box(ModifierView.unwrap(modifier), composer.composer, changed & 14);
    }

    /** The Box measure policy, which these screens type as gl2. */
    static final class BoxPolicy implements gl2, Held {
        final androidx.compose.ui.layout.MeasurePolicy value;

        BoxPolicy(androidx.compose.ui.layout.MeasurePolicy value) {
            this.value = value;
        }

        @Override
        public Object a() {
            return value;
        }

        @Override
        public Object held() {
            return value;
        }
    }
}
