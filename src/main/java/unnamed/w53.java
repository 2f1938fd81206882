/*
 * Static helpers for the camera screen. n scans lens DTOs for the highest zoom ratio, i builds the
 * Web icon once and keeps it in a static field, and s forwards to rememberSaveable with no key.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WebKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

/** The camera screen's web-stream badge icon, and rememberSaveable as the root calls it. */
public final class w53 {
    static xy1 icon;

    private w53() {
    }

    /** The largest zoom ratio the lenses report, or null when none reports one. */
    public static Float n(java.util.List lenses) {
        Float max = null;
        for (Object lens : lenses) {
            Double ratio = ((com.zenrevan.lenscast.streaming.model.LensDto) lens).zoomRatio;
            // Lenses with no ratio are skipped. Ratios 1.0, null and 5.0 give 5.0f, and an empty
            // list leaves max null.
            if (ratio != null && (max == null || ratio.floatValue() > max)) {
                max = ratio.floatValue();
            }
        }
        return max;
    }

    /** Icons.Filled.Web. */
    public static xy1 i() {
        // Built on the first call; every later call returns the same xy1.
        if (icon == null) {
            icon = new xy1(WebKt.getWeb(Icons.Filled.INSTANCE));
        }
        return icon;
    }

    /**
     * rememberSaveable(inputs, saver, key, init): the value init makes, saved and restored through
     * saver; defaults bit 4 leaves the key to the composition.
     */
    @SuppressWarnings("unchecked")
    public static Object s(Object[] inputs, r73 saver, in1 init, yj0 composer, int changed, int defaults) {
        // The key is always null, so the saved value is keyed by its place in the composition.
        // changed and defaults pass through unchanged.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, saver, null, (Function0<Object>) init, composer.composer, changed, defaults);
    }
}
