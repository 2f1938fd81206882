/*
 * Bridges screen code to Compose's AndroidView, and sorts the fractions that the preview grid's
 * lines are drawn at.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import unnamed.ui.ModifierView;

/** AndroidView(factory, modifier) as the camera screen calls it. */
public final class tk2 {
    private tk2() {
    }

    @SuppressWarnings("unchecked")
    public static void b(kn1 factory, Object modifier, kn1 update, yj0 composer, int changed) {
        // Only the factory and the unwrapped modifier are passed on, and changed is masked with 14
        // before AndroidView receives it.
        AndroidView_androidKt.AndroidView(factory, ModifierView.unwrap(modifier), null, composer.composer, changed & 14, 4);
    }

    /** The grid's lines: the fractions of the preview's width and height they run at, in order. */
    public static java.util.List N(java.util.List fractions) {
        // Sorting a copy leaves the caller's list untouched, and the result is read-only. For
        // example, [0.66, 0.33] becomes [0.33, 0.66], and an empty input gives an empty list.
        java.util.List sorted = new java.util.ArrayList(fractions);
        java.util.Collections.sort(sorted);
        return java.util.Collections.unmodifiableList(sorted);
    }
}
