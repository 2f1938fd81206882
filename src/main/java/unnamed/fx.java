/*
 * Builds ex button colours either from one container colour or from a scheme's two stored colours,
 * through CaptureUi.
 */
package unnamed;

import unnamed.ui.CaptureUi;

/** Material3's ButtonDefaults.buttonColors as the capture screen calls them. */
public final class fx {
    public static final o83 a = new o83();

    private fx() {
    }

    /** buttonColors(containerColor). */
    public static ex a(long containerColor, yj0 composer) {
        return new ex(CaptureUi.buttonColors(containerColor, composer.composer, 0));
    }

    /** The scheme's default button colours. */
    public static ex b(wf0 scheme) {
        // Reads the scheme's a and b fields directly, so no composer is needed.
        return new ex(CaptureUi.defaultButtonColors(scheme.a, scheme.b));
    }
}
