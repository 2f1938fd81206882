/*
 * Creates and caches the VisibilityOff icon, and adapts a full Scaffold signature to
 * CaptureUi.captureScaffold.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ui.CaptureUi;

/** Material3's Scaffold as the capture screen calls it; the camera screen's visibility-off icon. */
public final class n73 {
    static xy1 visibilityOff;

    private n73() {
    }

    /** Icons.Filled.VisibilityOff. */
    public static xy1 o() {
        // The icon is built on the first call and reused afterwards.
        if (visibilityOff == null) {
            visibilityOff = new xy1(androidx.compose.material.icons.filled.VisibilityOffKt.getVisibilityOff(androidx.compose.material.icons.Icons.Filled.INSTANCE));
        }
        return visibilityOff;
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content): the capture screen gives the top
     * bar and the content, and leaves the rest to their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, yj0 composer,
            int changed, int defaults) {
        // Only topBar and content reach CaptureUi.captureScaffold. The composer is unwrapped and
        // changed goes as 0, so modifier, bottomBar, snackbarHost, fab, fabPosition, the colours,
        // insets and defaults have no effect.
        CaptureUi.captureScaffold((Function2) topBar, (Function3) content, composer.composer, 0);
    }
}
