package unnamed;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import unnamed.ui.ModifierView;

/** AndroidView(factory, modifier) as the camera screen calls it. */
public final class tk2 {
    private tk2() {
    }

    @SuppressWarnings("unchecked")
    public static void b(kn1 factory, Object modifier, kn1 update, yj0 composer, int changed) {
        AndroidView_androidKt.AndroidView(factory, ModifierView.unwrap(modifier), null, composer.composer, changed & 14, 4);
    }
}
