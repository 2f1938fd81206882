/*
 * Holds the camera screen's cached icon in v and forwards button calls to CaptureUi, applying the
 * defaults mask to enabled and colors.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.ui.CaptureUi;

/** Where the camera screen caches its switch-camera icon (v); Material3's Button as the capture screen calls it (a). */
public final class ge1 {
    public static xy1 v;

    private ge1() {
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content):
     * bits of defaults (from 4 = enabled) mark the arguments left at their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(in1 onClick, tr2 modifier, boolean enabled, Object shape, ex colors, Object elevation,
            Object border, Object contentPadding, Object content, yj0 composer, int changed, int defaults) {
        // Example: defaults 20 sets bits 4 and 16, so the button is enabled and gets null colors
        // whatever was passed; a null colors also gives null.
        CaptureUi.captureButton((Function0) onClick, modifier, (defaults & 4) != 0 || enabled,
                (defaults & 16) != 0 || colors == null ? null : colors.colors, (Function3) content, composer.composer, 0);
    }
}
