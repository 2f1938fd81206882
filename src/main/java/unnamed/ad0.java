/*
 * Exposes a fixed content padding and a colours factory. The factory unwraps the composer, always
 * passes 0 as the changed flags and wraps each result in a new zc0.
 */
package unnamed;

import unnamed.ui.CaptureUi;

/** Material3's ButtonDefaults as the capture screen's recording options call them. */
public final class ad0 {
    /** ContentPadding: 24 dp at the sides, 8 dp above and below. */
    public static final jm4 a = new jm4(24.0f, 8.0f, 24.0f, 8.0f);

    private ad0() {
    }

    /** buttonColors(containerColor). */
    public static zc0 f(long containerColor, qo2 composer) {
        return new zc0(CaptureUi.buttonColors(containerColor, composer.composer, 0));
    }
}
