/*
 * Adapts the gallery's Scaffold call and two filled icons for the screens. b casts the untyped
 * slot lambdas back to Compose function types and hands them to GalleryUi.galleryScaffold with the
 * composer's underlying composer. J and G each wrap a Material icon vector as VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RadarKt;
import androidx.compose.material.icons.filled.RemoveRedEyeKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ui.GalleryUi;

/** Material3's Scaffold as the gallery screen calls it. */
public final class tu3 {
    private tu3() {
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content): the gallery gives the bars, the
     * snackbar host and the content, and leaves the rest to their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, qo2 composer,
            int changed, int defaults) {
        // Only the top bar, bottom bar, snackbar host and content reach the scaffold. Each cast
        // throws ClassCastException if its argument is not a function of the matching arity.
        GalleryUi.galleryScaffold((Function2) topBar, (Function2) bottomBar, (Function2) snackbarHost,
                (Function3) content, composer.composer, 0);
    }

    /** Icons.Filled.RemoveRedEye, as the automation catalog shows it. */
    public static VectorIcon J() {
        // Each call builds a new VectorIcon around the icon vector that the icons library
        // supplies.
        return new VectorIcon(RemoveRedEyeKt.getRemoveRedEye(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Radar, as the automation catalog shows it. */
    public static VectorIcon G() {
        return new VectorIcon(RadarKt.getRadar(Icons.Filled.INSTANCE));
    }
}
